/*
 * Checks isEmailFormat, isPasswordValid and toMD5 at their edge cases.
 */
package tw.gov.prilerix.trip.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@Config(application = android.app.Application.class) // the rules alone, without the app's start-up
@RunWith(RobolectricTestRunner.class) // isEmailFormat uses android.util.Patterns
public class StringUtilsKtTest {

    @Test
    public void emailFormat() {
        assertTrue(StringUtilsKt.isEmailFormat("someone@example.com"));
        // A missing domain, a space in place of @, and the empty string are all rejected.
        assertFalse(StringUtilsKt.isEmailFormat("someone@"));
        assertFalse(StringUtilsKt.isEmailFormat("someone example.com"));
        assertFalse(StringUtilsKt.isEmailFormat(""));
    }

    @Test
    public void passwordIsSixToSixteenCharacters() {
        // The bounds are inclusive: 5 and 17 characters fail, while 6 and 16 pass.
        assertFalse(StringUtilsKt.isPasswordValid("12345"));
        assertTrue(StringUtilsKt.isPasswordValid("123456"));
        assertTrue(StringUtilsKt.isPasswordValid("1234567890123456"));
        assertFalse(StringUtilsKt.isPasswordValid("12345678901234567"));
    }

    @Test
    public void md5IsLowercaseHexOfTheUtf8Bytes() {
        // "abc" has digest bytes below 0x10, which must keep their leading zero.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtilsKt.toMD5("abc"));
        // The input is non-ASCII, so this digest only holds when the text is hashed as UTF-8
        // bytes.
        assertEquals("cea6736287d1df773536f64cf0582f4e", StringUtilsKt.toMD5("台南"));
    }
}
