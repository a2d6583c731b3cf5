package tw.gov.prilerix.trip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.time.Clock;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.TripServer;
import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.activity.main.MainActivity;

/**
 * The start: the application (TainanTripApplication, from the manifest) and MainActivity, whose
 * root page is Home, loaded from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static TripServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A weekday morning in Tainan, when buses run.
        ZonedDateTime morning = ZonedDateTime.of(2026, 3, 4, 9, 0, 0, 0, ZoneId.of("Asia/Taipei"));
        server = TripServer.start(0, Clock.fixed(morning.toInstant(), morning.getZone()));
        System.setProperty("trip.server", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("trip.server");
        server.stop();
    }

    @After
    public void stopKoin() {
        // Koin's global context outlives the test's application.
        GlobalContextKt.stopKoin();
    }

    @Test
    public void homeShowsTheStopNearestTheLastLocation() {
        // The last location is Chihkan Tower's stop.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("lat", "22.9973").putString("lng", "120.2026").commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView stop = activity.findViewById(R.id.tvWhereIsBus);
        waitFor(() -> stop.getText().length() > 0);

        assertEquals("Chihkan Tower", stop.getText().toString());
        assertEquals("0 m", ((TextView) activity.findViewById(R.id.tvDistance)).getText().toString());
    }

    /** Runs the main looper until the condition holds; the server answers on other threads. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
