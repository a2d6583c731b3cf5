package tw.gov.prilerix.trip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stub.TripServer;
import tw.gov.prilerix.trip.activity.main.MainActivity;

/**
 * Starts the app here, where Robolectric is the host: the stand-in server, then MainActivity with
 * Home loaded from it, and writes the screen to target/home.png. Run by README's start command;
 * its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private static TripServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Before the application starts, so that its Retrofit is built on the setting.
        server = TestApp.pointAppAt(TripServer.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // No GPS here: the last location, as the tracking service saves it, is Chihkan Tower's stop.
        TestApp.lastLocation("22.9973", "120.2026");
        MainActivity activity = TestApp.startAtHome();
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
