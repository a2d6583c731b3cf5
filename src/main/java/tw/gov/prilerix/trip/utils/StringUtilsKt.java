/*
 * Text helpers for measuring rendered width, checking email format and password length, and
 * producing an MD5 hex digest.
 */
package tw.gov.prilerix.trip.utils;

import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Patterns;
import android.widget.TextView;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class StringUtilsKt {
    public static final int measureTextWidth(String text, TextView textView) {
        if (text == null) {
            return 0;
        }
        // Measures the smallest rectangle enclosing the glyphs drawn with the TextView's paint,
        // not the advance width used for layout.
        Rect rect = new Rect();
        Paint paint = textView.getPaint();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    public static final boolean isEmailFormat(String text) {
        return Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    public static final boolean isPasswordValid(String text) {
        // Counts UTF-16 chars with inclusive bounds: lengths 6 and 16 pass, 5 and 17 fail.
        int length = text.length();
        return 6 <= length && 16 >= length;
    }

    public static final String toMD5(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] bytes = text.getBytes(charset);
            md5.update(bytes);
            byte[] digest = md5.digest();
            StringBuilder sb = new StringBuilder();
            for (byte value : digest) {
                // Masking with 255 turns the signed byte into 0 to 255, so byte -1 gives ff and
                // byte 10 gives a before padding.
                String hexString = Integer.toHexString(value & 255);
                // pad each byte to two hex digits
                while (hexString.length() < 2) {
                    StringBuilder padded = new StringBuilder();
                    padded.append('0');
                    padded.append(hexString);
                    hexString = padded.toString();
                }
                sb.append(hexString);
            }
            // Sixteen digest bytes at two digits each give a 32-character lowercase hex string.
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // If MD5 is unavailable, the stack trace is printed and an empty string is returned
            // instead of an exception.
            return "";
        }
    }
}
