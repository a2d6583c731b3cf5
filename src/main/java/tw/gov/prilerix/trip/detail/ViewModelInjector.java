/*
 * Supplies HomeFragment's lazy view model. invoke asks the Koin instance tied to the given
 * component for a DetailViewModel from its root scope, using the stored qualifier and parameters,
 * which are both null when HomeFragment builds this object. The Lazy in HomeFragment calls invoke
 * only once and keeps the result.
 */
package tw.gov.prilerix.trip.detail;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelInjector extends Lambda<DetailViewModel> implements Function0<DetailViewModel> {
	final ComponentCallbacks callbacks;
	final Qualifier qualifier;
	final Function0 parameters;

	public ViewModelInjector(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
		super(0);
		callbacks = componentCallbacks;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final DetailViewModel invoke() {
		return (DetailViewModel) ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(DetailViewModel.class), qualifier, parameters);
	}
}
