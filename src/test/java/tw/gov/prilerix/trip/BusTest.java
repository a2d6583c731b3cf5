/*
 * Drives MainActivity under Robolectric through the bus screens, against a TripServer that is
 * started once for the class on a fixed weekday-morning clock. Each test builds a new activity
 * with start() and clicks views. It then polls with waitFor until the asynchronous server replies
 * have been drawn. The lookup helpers read views from whichever fragment is attached. While a page
 * is still missing they return null or empty lists instead of throwing, so they can be polled.
 * count() reads the server's request log, which lets tests prove that a click did or did not send
 * a request.
 */
package tw.gov.prilerix.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.gov.prilerix.trip.TestApp.lastLocation;
import static tw.gov.prilerix.trip.TestApp.morning;
import static tw.gov.prilerix.trip.TestApp.pointAppAt;
import static tw.gov.prilerix.trip.TestApp.waitFor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.TripServer;
import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.activity.main.MainActivity;
import tw.gov.prilerix.trip.arrival.StopDetailFragment;
import tw.gov.prilerix.trip.bus.detail.BusDetailFragment;
import tw.gov.prilerix.trip.bus.route.RealTimeBusFragment;
import tw.gov.prilerix.trip.busstop.ReminderFragment;
import tw.gov.prilerix.trip.collection2.DetailFragment;
import tw.gov.prilerix.trip.model2.UserInfo;

/**
 * Buses from MainActivity against the stand-in server: the routes, a route's stops in both
 * directions, a stop's detail, and the reminder list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // a whole schedule on one screen
public class BusTest {
    /**
     * Shared by every test in the class. pointAppAt writes its port into the app's server setting,
     * so the server must exist before any activity is built.
     */
    private static TripServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server receives TestApp.morning()'s fixed clock, so schedule replies do not depend
        // on when the tests run.
        server = pointAppAt(TripServer.start(0, morning()));
    }

    @AfterClass
    public static void stopServer() {
        // Clears the app's server setting, then stops the server once every test in the class has
        // run.
        TestApp.stopServer(server);
    }

    @Before
    public void atTainanStation() {
        // Writes the same saved last location into default shared preferences before every test,
        // so anything the app derives from it is the same in each test.
        lastLocation("22.9971", "120.2127");
    }

    @After
    public void stopKoin() {
        // The global Koin context outlives a single test. Stopping it lets the next test's
        // application start its own.
        GlobalContextKt.stopKoin();
    }

    @Test
    public void theBottomBarListsTheRoutesInTheirGroupColours() {
        MainActivity activity = start();
        // The bottom bar's bus entry opens the route list. routes() then waits until its rows
        // exist.
        activity.findViewById(R.id.navBusInfo).performClick();
        ViewGroup routes = routes(activity);

        assertEquals(List.of("1 Station - Anping", "2 Station - Confucius Temple", "3 Anping Harbor Line"), texts(routes));
        // Row i must carry the fill colour of colours[i]. Colours are compared instead of
        // drawables because getDrawable returns a new instance each time.
        int[] colours = {R.drawable.bus_line_green, R.drawable.bus_line_brown, R.drawable.bus_line_orange};
        for (int i = 0; i < colours.length; i++) {
            View route = routes.getChildAt(i);
            assertEquals(colour(activity.getDrawable(colours[i])), colour(route.getBackground()));
            // A null tint list means nothing recolours the background, so the fill compared above
            // is what is drawn.
            assertEquals(null, route.getBackgroundTintList());
        }
    }

    @Test
    public void aRouteShowsItsStopsInEitherDirection() {
        MainActivity activity = start();
        // This test enters through the route search entry instead of the bottom bar. Both lead to
        // the RealTimeBusFragment list that routes() waits for.
        activity.findViewById(R.id.llSearchBusRoute).performClick();
        routes(activity).getChildAt(0).performClick();
        // The schedule arrives asynchronously. Six named rows means the first direction has been
        // drawn.
        waitFor(() -> stopNames(activity).size() == 6);

        assertEquals(List.of("Tainan Station", "Chihkan Tower", "Shennong Street", "Anping Canal", "Anping Old Street", "Anping Fort"),
                stopNames(activity));
        // llSubRoutes holds one text view per direction. Child 1 is the return trip.
        ViewGroup directions = page(activity, BusDetailFragment.class).findViewById(R.id.llSubRoutes);
        assertEquals(List.of("To Anping Fort", "To Tainan Station"), texts(directions));
        directions.getChildAt(1).performClick();
        // The old and new lists both have six rows, so a size check would pass too early. The wait
        // instead watches the first name change.
        waitFor(() -> stopNames(activity).get(0).equals("Anping Fort"));
        assertEquals(List.of("Anping Fort", "Anping Old Street", "Anping Canal", "Shennong Street", "Chihkan Tower", "Tainan Station"),
                stopNames(activity));
    }

    @Test
    public void aStopShowsItsNextBusAndThePlacesNearIt() {
        MainActivity activity = start();
        activity.findViewById(R.id.navBusInfo).performClick();
        routes(activity).getChildAt(0).performClick();
        waitFor(() -> stopNames(activity).size() == 6);
        // stopRow looks only at drawn rows and throws an AssertionError when none has that name.
        stopRow(activity, "Chihkan Tower").performClick();
        // The detail page can be attached before its data arrives, so the wait also requires a
        // non-empty stop name.
        waitFor(() -> page(activity, StopDetailFragment.class) != null && text(page(activity, StopDetailFragment.class), R.id.tvStopName).length() > 0);

        View stop = page(activity, StopDetailFragment.class);
        assertEquals("Chihkan Tower", text(stop, R.id.tvStopName));
        // Only the shape is checked, digits then " min", because the value depends on the server's
        // schedule and clock.
        assertTrue(text(stop, R.id.tvTime).matches("\\d+ min"));
        List<String> nearby = texts(stop.findViewById(R.id.llNearby));
        // The first two entries are the attractions header and its first place. Child 1 is the one
        // clicked below to open that place.
        assertEquals(List.of("Attractions nearby", "Chihkan Tower"), nearby.subList(0, 2));
        assertTrue(nearby.containsAll(List.of("Dining nearby", "Milkfish Congee House")));
        ((ViewGroup) stop.findViewById(R.id.llNearby)).getChildAt(1).performClick();
        waitFor(() -> page(activity, DetailFragment.class) != null);
        assertTrue(page(activity, DetailFragment.class).isShown());
    }

    @Test
    public void theRemindersAreListedAndOneIsCancelled() throws Exception {
        // Both the user and the reminders are created before launch. logIn writes preferences and
        // remind posts directly to the server.
        logIn(1);
        remind(1, 103);
        remind(1, 106);
        MainActivity activity = start();
        activity.findViewById(R.id.navReminder).performClick();
        waitFor(() -> reminderStops(activity).size() == 2);

        assertEquals(List.of("Chihkan Tower", "Anping Fort"), reminderStops(activity));
        View first = reminderRow(activity, 0);
        // Only the route prefix is asserted. Whatever follows it is not checked.
        assertTrue(text(first, R.id.tvRouteDest).startsWith("1 Station - Anping - "));
        // The row disappears only after the list is reloaded, hence the wait for one row.
        first.findViewById(R.id.btnCancel).performClick();
        waitFor(() -> reminderStops(activity).size() == 1);
        assertEquals(List.of("Anping Fort"), reminderStops(activity));

        reminderRow(activity, 0).performClick();
        waitFor(() -> page(activity, StopDetailFragment.class) != null && text(page(activity, StopDetailFragment.class), R.id.tvStopName).length() > 0);
        assertEquals("Anping Fort", text(page(activity, StopDetailFragment.class), R.id.tvStopName));
    }

    @Test
    public void loggedOutTheRemindersGiveTheSignInErrorAndSendNoRequest() {
        MainActivity activity = start();
        // Baseline taken after start-up, so the last assertion counts only reminder requests
        // caused by the clicks.
        long asked = count("reminder");

        activity.findViewById(R.id.navReminder).performClick();
        // Passing null lets newDialog accept any dialog that is showing.
        assertEquals("Sign in", title(newDialog(null)));
        // The drawer entry is hidden when logged out; the page itself refuses too.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.arrivedNotification).performClick();
        assertEquals("Sign in", title(newDialog(before)));
        // Neither click may send a reminder request.
        assertEquals(asked, count("reminder"));
    }

    @Test
    public void aRefusedScheduleShowsTheServersMessageAndRetries() {
        MainActivity activity = start();
        // Route 99 is put straight into the container without going through navigation, so the
        // dialog comes from the server's reply for that route.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, BusDetailFragment.factory.newInstance(99), "root_page").commit();
        AlertDialog refused = (AlertDialog) newDialog(null);
        assertEquals("No such route", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());

        // Counted after the first refusal, so the retry must add exactly one schedule request.
        long asked = count("bustime");
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A different dialog object appearing shows that the retried request has come back.
        newDialog(refused);
        assertEquals(asked + 1, count("bustime"));
    }

    @Test
    public void withoutANetworkTheRemindersOfferARetry() throws Exception {
        logIn(2);
        remind(2, 105);
        MainActivity activity = start();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved before it is cleared, so it can be restored for the retry.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        activity.findViewById(R.id.navReminder).performClick();
        AlertDialog offline = (AlertDialog) newDialog(null);
        assertEquals("No connection", title(offline));
        // reminderStops also returns an empty list when the page has no rows or is not attached.
        assertTrue(reminderStops(activity).isEmpty());

        // The network must be back before the positive button is pressed, or the retry would fail
        // again.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> reminderStops(activity).size() == 1);
        assertEquals(List.of("Anping Old Street"), reminderStops(activity));
    }

    private static MainActivity start() {
        // setup() takes the activity through resume. The wait then requires a recorded app_index
        // request and at least one attached fragment.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> count("app_index") > 0 && activity.getSupportFragmentManager().getFragments().size() > 0);
        return activity;
    }

    private static void logIn(int userId) {
        // The stand-in lets an empty token through.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user", new Gson().toJson(new UserInfo(userId, "", "User " + userId, null, null, null, 1))).commit();
    }

    /** Sets a reminder for the stop on route 1 on the stand-in, as another page of the app would. */
    private static void remind(int userId, int stopId) throws Exception {
        // Posts straight to the server's reminder_set path, bypassing the app, with route name 1
        // and an empty token.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/LihoService/api_app/reminder_set").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"userId\":" + userId + ",\"token\":\"\",\"stopId\":" + stopId + ",\"routeName\":\"1\",\"insert\":1}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test before the app is launched.
        assertEquals(200, c.getResponseCode());
    }

    private static long count(String path) {
        // Counts recorded entries that equal the name exactly. An entry that merely contains the
        // name is not counted.
        return server.requests().stream().filter(path::equals).count();
    }

    private static View page(MainActivity activity, Class<? extends Fragment> type) {
        // Returns the first attached fragment of that type whose view exists, or null. This lets
        // callers poll for a page that is still loading.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        return null;
    }

    private static ViewGroup routes(MainActivity activity) {
        // Waits for the route page and at least one row. If waitFor times out without the page,
        // the return below throws.
        waitFor(() -> page(activity, RealTimeBusFragment.class) != null
                && ((ViewGroup) page(activity, RealTimeBusFragment.class).findViewById(R.id.llRoutes)).getChildCount() > 0);
        return page(activity, RealTimeBusFragment.class).findViewById(R.id.llRoutes);
    }

    private static List<String> stopNames(MainActivity activity) {
        View page = page(activity, BusDetailFragment.class);
        // An empty list while the detail page is absent, so polling before it appears does not
        // throw.
        return page == null ? List.of() : rowTexts(page.findViewById(R.id.rvSchedule), R.id.tvStopName);
    }

    private static View stopRow(MainActivity activity, String name) {
        ViewGroup rows = page(activity, BusDetailFragment.class).findViewById(R.id.rvSchedule);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView stop = rows.getChildAt(i).findViewById(R.id.tvStopName);
            // Rows without a stop name view are skipped.
            if (stop != null && stop.getText().toString().equals(name)) return rows.getChildAt(i);
        }
        throw new AssertionError("no stop " + name);
    }

    private static List<String> reminderStops(MainActivity activity) {
        View page = page(activity, ReminderFragment.class);
        return page == null ? List.of() : rowTexts(page.findViewById(R.id.rvReminder), R.id.tvStopName);
    }

    private static View reminderRow(MainActivity activity, int index) {
        // The index counts drawn child views, not adapter positions.
        return ((ViewGroup) page(activity, ReminderFragment.class).findViewById(R.id.rvReminder)).getChildAt(index);
    }

    private static List<String> rowTexts(ViewGroup rows, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(id);
            // Only drawn rows are read, and a row without the view is skipped instead of failing.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    private static List<String> texts(ViewGroup group) {
        List<String> out = new ArrayList<>();
        // Every child must be a TextView. Any other child throws ClassCastException.
        for (int i = 0; i < group.getChildCount(); i++) out.add(((TextView) group.getChildAt(i)).getText().toString());
        return out;
    }

    private static int colour(Drawable shape) {
        // Works only for GradientDrawable backgrounds. getDefaultColor gives the colour for the
        // default state.
        return ((GradientDrawable) shape).getColor().getDefaultColor();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Waits for a dialog other than the given one to be shown. */
    private static Dialog newDialog(Dialog before) {
        // The dialog must be both new, compared by reference with the remembered one, and showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        // If waitFor timed out, this fails here instead of handing back the old dialog.
        assertNotSame(before, ShadowDialog.getLatestDialog());
        return ShadowDialog.getLatestDialog();
    }

    private static String title(Dialog dialog) {
        // Reads the AppCompat alert title view, so this works only for AppCompat alert dialogs.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }
}
