/*
 * Observer that does nothing with each Boolean it receives. HomeFragment attaches its single
 * shared instance to the view model's loading stream, next to LoadingObserver, which is the
 * observer that shows or hides the loading view.
 */
package tw.gov.prilerix.trip.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpBooleanConsumer extends Lambda<Unit> implements Function1<Boolean, Unit> {
	public static final NoOpBooleanConsumer INSTANCE;

	static {
		INSTANCE = new NoOpBooleanConsumer();
	}

	NoOpBooleanConsumer() {
		super(1);
	}

	public final void accept(Boolean z) {
	}

	@Override
	public Unit invoke(Boolean obj) {
		accept(obj);
		return Unit.INSTANCE;
	}
}
