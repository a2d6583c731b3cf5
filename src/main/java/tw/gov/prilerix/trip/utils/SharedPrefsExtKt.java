/*
 * Stores a double as its raw 64-bit pattern in a long preference and reads it back, so the value
 * round-trips exactly. The default value goes through the same conversion.
 */
package tw.gov.prilerix.trip.utils;

import android.content.SharedPreferences;

public final class SharedPrefsExtKt {
    public static final double getDouble(SharedPreferences sharedPreferences, String key, double defaultValue) {
        return Double.longBitsToDouble(sharedPreferences.getLong(key, Double.doubleToRawLongBits(defaultValue)));
    }

    public static final SharedPreferences.Editor putDouble(SharedPreferences.Editor editor, String key, double value) {
        return editor.putLong(key, Double.doubleToRawLongBits(value));
    }
}
