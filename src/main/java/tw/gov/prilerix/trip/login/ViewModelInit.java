/*
 * Supplies LoginViewModel lazily for LoginFragment: invoke asks the Koin root scope for an
 * instance by Kotlin class, using the stored qualifier and parameters. It resolves from the root
 * scope directly, so whether each call yields a new instance depends on the Koin module
 * definition.
 */
package tw.gov.prilerix.trip.login;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelInit implements Function0<LoginViewModel> {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    public ViewModelInit(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final LoginViewModel invoke() {
        return (LoginViewModel) ComponentCallbackExtKt.getKoin(callbacks).getRootScope()
                .get(Reflection.getOrCreateKotlinClass(LoginViewModel.class), qualifier, parameters);
    }
}
