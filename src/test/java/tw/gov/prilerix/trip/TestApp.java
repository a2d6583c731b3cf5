package tw.gov.prilerix.trip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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

    /**
     * Runs the steps with a server in the stand-in's place, on its port, that answers every request
     * with this status and body; returns the stand-in started again on the port.
     */
    public static TripServer replying(TripServer server, int status, String body, Runnable steps) throws IOException {
        int port = server.port();
        server.stop();
        HttpServer replies = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        replies.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        replies.start();
        TripServer again;
        try {
            steps.run();
        } finally {
            replies.stop(0);
            again = TripServer.start(port, morning());
        }
        return again;
    }

    public interface Handler {
        Object handle(String method, Object[] args);
    }

    /** An implementation of the interface whose every call goes to the handler. */
    @SuppressWarnings("unchecked")
    public static <T> T proxy(Class<T> type, Handler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> handler.handle(m.getName(), args));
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

    /** Past the 500 ms in which a button ignores a repeated click. */
    public static void sleepPastThrottle() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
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
