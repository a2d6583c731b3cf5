package tw.gov.prilerix.trip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.time.Clock;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.TripServer;
import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.activity.main.MainActivity;

/**
 * What the tests through the app's screens share: the stand-in server the app is pointed at, the
 * last location, launching MainActivity and waiting on the main looper.
 */
public final class TestApp {
    private TestApp() {
    }

    /** A weekday morning in Tainan, when buses run. */
    public static Clock morning() {
        ZonedDateTime morning = ZonedDateTime.of(2026, 3, 4, 9, 0, 0, 0, ZoneId.of("Asia/Taipei"));
        return Clock.fixed(morning.toInstant(), morning.getZone());
    }

    /** Points the app at the stand-in; set before the application starts, as it builds its Retrofit on the setting. */
    public static TripServer pointAppAt(TripServer server) {
        System.setProperty("trip.server", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    public static void stopServer(TripServer server) {
        System.clearProperty("trip.server");
        server.stop();
    }

    /** The last location, as the tracking service saves it. */
    public static void lastLocation(String lat, String lng) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("lat", lat).putString("lng", lng).commit();
    }

    /** Launches the app and waits for Home's data. */
    public static MainActivity startAtHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> text(activity, R.id.tvWhereIsBus).length() > 0);
        return activity;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The latest dialog's message, or null. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the server answers on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }
}
