/*
 * Drives MainActivity through the place lists, their name filter, detail pages and favourites,
 * against a TripServer started once for the class. Tests build an activity with start() and click
 * through TestApp.click so the main looper runs. They poll card names, texts and dialogs through
 * page(), which resolves to the view of the last visible fragment. Two tests stop the shared
 * server to provoke failures. They must start it again on the same port in a finally block, since
 * the app's server setting carries that port. retryBringsTheList then checks the dialog's retry
 * against the restarted server.
 */
package tw.gov.prilerix.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tw.gov.prilerix.trip.TestApp.click;
import static tw.gov.prilerix.trip.TestApp.dialogMessage;
import static tw.gov.prilerix.trip.TestApp.idle;
import static tw.gov.prilerix.trip.TestApp.lastLocation;
import static tw.gov.prilerix.trip.TestApp.waitFor;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowDialog;

import stub.TripServer;
import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.activity.main.MainActivity;
import tw.gov.prilerix.trip.model2.UserInfo;

/**
 * Places: the list of each type and its name filter, a place's detail, favourites; from Home and
 * the bottom bar, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {
    private static TripServer server;
    /**
     * Kept apart from server because server is reassigned on restart. Restarts reuse this port so
     * the address given to the app stays valid.
     */
    private static int port;
    /**
     * Set by start(). Every helper reads the current page through it.
     */
    private MainActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // Read when the application builds its Retrofit, before each test's @Before.
        server = TestApp.pointAppAt(TripServer.start(0));
        port = server.port();
    }

    @AfterClass
    public static void stopServer() {
        TestApp.stopServer(server);
    }

    @Before
    public void setUp() {
        // Tainan Station: Home shows its one lodging nearby.
        lastLocation("22.9971", "120.2127");
    }

    @After
    public void stopKoin() {
        // Stopping Koin after each test lets the next test's application start it again.
        GlobalContextKt.stopKoin();
    }

    @Test
    public void listsEachTypeAndNarrowsItByName() {
        start();
        // Home's only card group is lodging; its "more" opens the lodging list.
        waitFor(() -> page().findViewById(R.id.tvMoreInfo) != null);
        page().findViewById(R.id.tvMoreInfo).performClick();
        // assertNames waits for exactly these names in this order, then asserts, so a timeout
        // fails with the difference shown.
        assertNames("Egret Guesthouse", "Canal Side Inn", "Fort View Homestay");
        assertEquals("Lodging", cardText(R.id.tvTitle));

        click(activity.findViewById(R.id.navAttractions));
        assertNames("Chihkan Tower", "Confucius Temple", "Anping Old Fort");
        assertEquals("Attractions", cardText(R.id.tvTitle));

        ((EditText) page().findViewById(R.id.etFilter)).setText("FORT");
        assertNames("Anping Old Fort");

        // Three food names are expected, so switching type must not keep the "FORT" filter
        // applied.
        click(page().findViewById(R.id.btnFood));
        assertNames("Old Town Noodle Stall", "Milkfish Congee House", "Harbor Shrimp Rolls");
        click(page().findViewById(R.id.btnEvents));
        assertNames("Temple Lantern Night", "Old Town Food Walk", "Canal Boat Festival");
        assertEquals("Events", cardText(R.id.tvTitle));
    }

    @Test
    public void showsADetailOfEachKind() {
        start();
        // Home's card image opens the lodging's detail.
        waitFor(() -> page().findViewById(R.id.ivInfo) != null);
        // The detail page becomes the last visible fragment, so page() now returns its view.
        click(page().findViewById(R.id.ivInfo));
        assertText(R.id.tvName, "Egret Guesthouse");
        assertEquals("Address: No. 8, Sec. 1, Beimen Rd., North Dist.", text(R.id.tvAddress));
        assertEquals("Open: Check-in 15:00", text(R.id.tvOpenTime));
        assertEquals("Phone: 06-222-0007", text(R.id.tvTel));
        assertEquals("An old townhouse guesthouse by the station.", text(R.id.tvSummary));
        assertEquals(2, ((ViewGroup) page().findViewById(R.id.llImages)).getChildCount());
        assertEquals("Tainan Park · 2 Station - Confucius Temple to Confucius Temple",
                ((TextView) ((ViewGroup) page().findViewById(R.id.llBusStops)).getChildAt(0)).getText().toString());
        // A related place opens its own detail.
        ViewGroup related = page().findViewById(R.id.llMoreInfo);
        assertEquals(2, related.getChildCount());
        // The name is read before the click so the detail it opens can be compared with it.
        String other = ((TextView) related.getChildAt(0)).getText().toString();
        click(related.getChildAt(0));
        assertText(R.id.tvName, other);

        // The list's cards open a landmark, a dining and an event.
        click(activity.findViewById(R.id.navAttractions));
        for (int tab : new int[] {R.id.btnAttractions, R.id.btnFood, R.id.btnEvents}) {
            // For each tab, the first card's name is taken and its detail is opened and checked.
            // Back then returns to the list, and idle lets the pop finish before the next tab.
            click(page().findViewById(tab));
            String first = waitForNames().get(0);
            click(((RecyclerView) page().findViewById(R.id.rvLandmark)).getChildAt(0));
            assertText(R.id.tvName, first);
            // Requires only some address text after the "Address: " label.
            assertTrue(text(R.id.tvAddress).length() > "Address: ".length());
            activity.onBackPressed();
            idle();
        }
    }

    @Test
    public void favouriteIsAddedAndRemovedWhenLoggedIn() throws Exception {
        // A logged-in user is written directly into default shared preferences under the key the
        // app reads.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user", new Gson().toJson(new UserInfo(1, "", "Amy", "amy@example.com", null, null, 1))).commit();
        openFirstAttraction();
        // Held so both taps go to the same button view.
        View button = page().findViewById(R.id.btnCollection);
        assertEquals("Add to my collection", text(R.id.btnCollection));

        click(button);
        assertText(R.id.btnCollection, "Remove from my collection");
        Thread.sleep(600); // the button ignores a second tap within 500 ms
        click(button);
        assertText(R.id.btnCollection, "Add to my collection");
    }

    @Test
    public void favouriteAsksToSignInWhenLoggedOut() {
        openFirstAttraction();
        click(page().findViewById(R.id.btnCollection));
        // The latest recorded dialog must be the sign-in prompt, and the button text must stay
        // unchanged.
        assertEquals("Sign in", ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Add to my collection", text(R.id.btnCollection));
    }

    @Test
    public void aRefusedListShowsItsMessageWithRetry() throws Exception {
        start();
        // The shared server is stopped so a plain HttpServer can bind the same port the app was
        // given.
        server.stop();
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        refusing.createContext("/", exchange -> {
            // A 200 reply whose body has res 0 and a message. The test expects that message to
            // appear in a dialog.
            byte[] body = "{\"res\":0,\"resCode\":3,\"msg\":\"No places today\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        try {
            click(activity.findViewById(R.id.navAttractions));
            waitFor(() -> "No places today".equals(dialogMessage()));
            assertEquals("No places today", dialogMessage());
        } finally {
            refusing.stop(0);
            // Restarted in finally, so later tests and retryBringsTheList find a server even if an
            // assertion failed.
            server = TripServer.start(port);
        }
        retryBringsTheList();
    }

    @Test
    public void aNetworkFailureShowsRetry() throws Exception {
        start();
        // With nothing listening on the port, the app's request fails at the network level.
        server.stop();
        try {
            click(activity.findViewById(R.id.navAttractions));
            waitFor(() -> "Check your network connection and try again.".equals(dialogMessage()));
            assertEquals("Check your network connection and try again.", dialogMessage());
            // The wait overlay is gone, so Back and Cancel still work.
            assertEquals(View.GONE, activity.findViewById(R.id.waitView).getVisibility());
        } finally {
            server = TripServer.start(port);
        }
        retryBringsTheList();
    }

    private void retryBringsTheList() {
        // Pressing retry repeats the request against the restarted server, which must supply three
        // cards.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(3, waitForNames().size());
    }

    private void start() {
        // setup() runs the activity through resume but does not wait for any data.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void openFirstAttraction() {
        start();
        click(activity.findViewById(R.id.navAttractions));
        String first = waitForNames().get(0);
        click(((RecyclerView) page().findViewById(R.id.rvLandmark)).getChildAt(0));
        assertText(R.id.tvName, first);
    }

    /** The view of the page shown: the last visible fragment's. */
    private View page() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Searches from the most recently added fragment backwards, so a detail page pushed over
        // the list wins. If no visible fragment has a view, the container is returned.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible() && fragments.get(i).getView() != null) return fragments.get(i).getView();
        }
        return activity.findViewById(R.id.container);
    }

    private void assertText(int id, String expected) {
        waitFor(() -> text(id).equals(expected));
        assertEquals(expected, text(id));
    }

    private String text(int id) {
        TextView view = page().findViewById(id);
        // Returns an empty string instead of null, so assertText can poll before the view exists.
        return view == null ? "" : view.getText().toString();
    }

    /** The names on the list's cards, once there are some. */
    private List<String> waitForNames() {
        waitFor(() -> !names().isEmpty());
        return names();
    }

    private void assertNames(String... expected) {
        waitFor(() -> names().equals(Arrays.asList(expected)));
        assertEquals(Arrays.asList(expected), names());
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        RecyclerView list = page().findViewById(R.id.rvLandmark);
        // The null check in the loop condition makes a missing list read as no names.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvSession);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    private String cardText(int id) {
        // Reads the first drawn card and throws when the list has no drawn child.
        return ((TextView) ((RecyclerView) page().findViewById(R.id.rvLandmark)).getChildAt(0).findViewById(id)).getText().toString();
    }

    private static AlertDialog dialog() {
        // Returns the latest recorded dialog whether or not it is still showing. The cast fails
        // for anything but an AppCompat AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
