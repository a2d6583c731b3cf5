/*
 * Returns Glide's request manager for a context, cast to AppRequestManager; any other manager type
 * throws ClassCastException.
 */
package tw.gov.prilerix.trip.utils;

import android.content.Context;

public final class GlideHelper {

    public static AppRequestManager getRequestManager(final Context context) {
        return (AppRequestManager) com.bumptech.glide.Glide.with(context);
    }

}
