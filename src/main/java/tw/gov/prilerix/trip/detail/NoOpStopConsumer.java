/*
 * Observer that does nothing with each Route it receives. HomeFragment attaches its single shared
 * instance to the view model's detail stream, so that stream is observed without anything on the
 * screen changing.
 */
package tw.gov.prilerix.trip.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tw.gov.prilerix.trip.model2.Route;

final class NoOpStopConsumer extends Lambda<Unit> implements Function1<Route, Unit> {
	public static final NoOpStopConsumer INSTANCE;

	static {
		INSTANCE = new NoOpStopConsumer();
	}

	NoOpStopConsumer() {
		super(1);
	}

	public final void accept(Route route) {
	}

	@Override
	public Unit invoke(Route obj) {
		accept(obj);
		return Unit.INSTANCE;
	}
}
