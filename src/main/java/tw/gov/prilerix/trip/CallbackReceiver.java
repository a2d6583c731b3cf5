package tw.gov.prilerix.trip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import j.r;
import j.y.c.l_2;
import j.y.d.j_2;

/**
 * Forwards every received broadcast intent to the callback given at construction.
 */
public final class CallbackReceiver extends BroadcastReceiver {
    private boolean registered;
    private final l_2<? super Intent, r> callback;

    public CallbackReceiver(l_2<? super Intent, r> callback) {
        j_2.c(callback, "block");
        this.callback = callback;
    }

    public final void register(Context context, IntentFilter filter) {
        j_2.c(context, "context");
        j_2.c(filter, "filter");
        // The flag turns repeated register calls into no-ops, so the receiver is registered at
        // most once.
        if (!registered) {
            context.registerReceiver(this, filter);
            registered = true;
        }
    }

    public final void unregister(Context context) {
        j_2.c(context, "context");
        // Unregistering a receiver that is not registered throws IllegalArgumentException; the
        // flag prevents that.
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.d(intent);
    }
}
