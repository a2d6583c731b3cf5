/*
 * Supplies ReminderFragment's lazy view model. Each invoke asks the Koin instance reachable from
 * the given component for a ReminderViewModel from its root scope, passing the stored qualifier
 * and parameter function, both of which the fragment sets to null. Because the fragment wraps this
 * in LazyKt.lazy, invoke runs on first access only.
 */
package tw.gov.prilerix.trip.busstop;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the view model lazily from the component's container.
public final class ViewModelInitializer extends Lambda<ReminderViewModel> implements Function0<ReminderViewModel> {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final ReminderViewModel invoke() {
        return (ReminderViewModel) ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(ReminderViewModel.class), this.qualifier, this.parameters);
    }

    public ViewModelInitializer(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
