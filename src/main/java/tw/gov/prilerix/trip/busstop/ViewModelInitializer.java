package tw.gov.prilerix.trip.busstop;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the view model lazily from the component's container.
public final class ViewModelInitializer extends Lambda implements Function0<ReminderViewModel> {
    final ComponentCallbacks callbacks;
    final m.a.b.k.a qualifier;
    final Function0 parameters;

    /**
     * Runs when the Lazy is first read, not when the fragment is constructed. ReminderFragment
     * passes null for both the qualifier and the parameters.
     */
    @Override
    public final ReminderViewModel invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        m.a.b.k.a qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return (ReminderViewModel) m.a.a.b.a.a.a(callbacks).c().e(Reflection.getOrCreateKotlinClass(ReminderViewModel.class), qualifier, parameters);
    }

    public ViewModelInitializer(ComponentCallbacks callbacks, m.a.b.k.a qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
