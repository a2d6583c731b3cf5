package tw.gov.prilerix.trip.detail;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves DetailViewModel from the dependency container tied to the given component. This runs
 * only once, behind HomeFragment's lazy.
 */
public final class ViewModelInjector extends Lambda implements Function0<DetailViewModel> {
	final ComponentCallbacks callbacks;
	final m.a.b.k.a qualifier;
	final Function0 parameters;

	public ViewModelInjector(ComponentCallbacks componentCallbacks, m.a.b.k.a qualifier, Function0 parameters) {
		super(0);
		callbacks = componentCallbacks;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final DetailViewModel invoke() {
		ComponentCallbacks callbacks = this.callbacks;
		// The qualifier and parameters are passed through unchanged. HomeFragment supplies null
		// for both.
		return m.a.a.b.a.a.a(callbacks).c().e(Reflection.getOrCreateKotlinClass(DetailViewModel.class), qualifier, parameters);
	}
}
