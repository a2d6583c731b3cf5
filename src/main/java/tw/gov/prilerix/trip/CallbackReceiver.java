/*
 * Wraps a function as a BroadcastReceiver: register and unregister each call the Context only when
 * the registered flag says the state actually changes, and onReceive passes every delivered Intent
 * to the function.
 */
package tw.gov.prilerix.trip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackReceiver extends BroadcastReceiver {
    /**
     * True from a register call until the next unregister. A second register is ignored even with
     * a different filter, and unregister before any register makes no Context call.
     */
    private boolean registered;
    private final Function1<? super Intent, Unit> callback;

    public CallbackReceiver(Function1<? super Intent, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "block");
        this.callback = callback;
    }

    public final void register(Context context, IntentFilter filter) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        if (!registered) {
            context.registerReceiver(this, filter);
            registered = true;
        }
    }

    public final void unregister(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.invoke(intent);
    }
}
