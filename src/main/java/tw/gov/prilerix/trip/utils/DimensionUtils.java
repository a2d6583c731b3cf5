/*
 * Converts density-independent pixels to pixels by multiplying by the display density, for example
 * 16 dp at density 2.0 gives 32.0 px.
 */
package tw.gov.prilerix.trip.utils;

import android.content.Context;

import tw.gov.prilerix.trip.TainanTripApplication;

public final class DimensionUtils {

    public static final float dpToPx(final float dp, final Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static final float dpIntToPx(final int dp, final Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static final float dpToPxGlobal(final int dp) {
        final Context context = TainanTripApplication.Companion.getAppContext();
        // Uses the application context; if that is not available yet, this throws
        // NullPointerException instead of returning a value.
        if (context != null) return dpIntToPx(dp, context);
        else throw new NullPointerException();
    }

}
