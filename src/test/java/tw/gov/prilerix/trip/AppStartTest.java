/*
 * Checks the app's start and the shell around its pages under Robolectric: Home's nearest-stop
 * card and its refresh, route colour codes, the dialogs of MainActivity.showError, bottom-bar and
 * back-stack navigation, the sign-in prompt, language switching, and the saved trip's start and
 * end. A TripServer started once for the class answers the app's requests. Before each test the
 * last location is saved to preferences. Most tests then build MainActivity at Home with
 * TestApp.startAtHome and assert on view text, the fragment stack, the latest dialog or the saved
 * preferences.
 */
package tw.gov.prilerix.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tw.gov.prilerix.trip.TestApp.click;
import static tw.gov.prilerix.trip.TestApp.idle;
import static tw.gov.prilerix.trip.TestApp.lastLocation;
import static tw.gov.prilerix.trip.TestApp.morning;
import static tw.gov.prilerix.trip.TestApp.pointAppAt;
import static tw.gov.prilerix.trip.TestApp.proxy;
import static tw.gov.prilerix.trip.TestApp.startAtHome;
import static tw.gov.prilerix.trip.TestApp.text;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;

import com.google.gson.Gson;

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
import kotlin.Unit;
import tw.gov.prilerix.trip.activity.main.MainActivity;
import tw.gov.prilerix.trip.base.AppError;
import tw.gov.prilerix.trip.base.BaseFragment;
import tw.gov.prilerix.trip.bus.route.RealTimeBusFragment;
import tw.gov.prilerix.trip.detail.HomeFragment;
import tw.gov.prilerix.trip.model.BusLineColor;
import tw.gov.prilerix.trip.model2.Travel;

/**
 * The start (TainanTripApplication from the manifest, MainActivity with Home as its root page)
 * and the shell's jobs, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Static for the class-level start and stop; the replying test overwrites it with the server
     * TestApp.replying returns.
     */
    private static TripServer server;

    /**
     * Read in the before-method, once the test's application exists.
     */
    private SharedPreferences preferences;

    @BeforeClass
    public static void startServer() throws Exception {
        server = pointAppAt(TripServer.start(0, morning()));
    }

    @AfterClass
    public static void stopServer() {
        TestApp.stopServer(server);
    }

    @Before
    public void atChihkanTower() {
        // The last location is Chihkan Tower's stop.
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Tests that need a different place call lastLocation again before starting the activity.
        lastLocation("22.9973", "120.2026");
    }

    @After
    public void stopKoin() {
        // Koin's global context outlives the test's application.
        GlobalContextKt.stopKoin();
    }

    @Test
    public void homeShowsTheStopNearestTheLastLocation() {
        MainActivity activity = startAtHome();

        assertEquals("Chihkan Tower", text(activity, R.id.tvWhereIsBus));
        // The saved location equals the stop's coordinates, so the distance is zero and is given
        // in metres.
        assertEquals("0 m", text(activity, R.id.tvDistance));
    }

    @Test
    public void homeGivesWholeMinutesAndFarStopsInWholeKilometres() {
        // About 2.2 km north of the Tainan Park stop.
        lastLocation("23.0203", "120.2105");
        MainActivity activity = startAtHome();

        assertEquals("Tainan Park", text(activity, R.id.tvWhereIsBus));
        // About 2.2 km is shown as 2 km, with no decimals.
        assertEquals("2 km", text(activity, R.id.tvDistance));
        // The time must be whole digits followed by min, with no fraction.
        assertTrue(text(activity, R.id.tvTime).matches("\\d+ min"));
    }

    @Test
    public void refreshLoadsHomeForTheNewLastLocation() {
        MainActivity activity = startAtHome();

        // After a new saved location, refresh reloads Home, and the stop name changes once the
        // server answers.
        lastLocation("23.0003", "120.2105");
        click(activity.findViewById(R.id.btnRefresh));
        TestApp.waitFor(() -> text(activity, R.id.tvWhereIsBus).equals("Tainan Park"));
        assertEquals("Tainan Park", text(activity, R.id.tvWhereIsBus));

        // One place near Tainan Park and one near Tainan Station: the one card is replaced.
        LinearLayout cards = activity.findViewById(R.id.llHome);
        assertEquals(4, cards.getChildCount());
        lastLocation("22.9971", "120.2127");
        // A second tap on the same button within the throttle window would be ignored, so the test
        // sleeps past it.
        TestApp.sleepPastThrottle();
        click(activity.findViewById(R.id.btnRefresh));
        TestApp.waitFor(() -> text(activity, R.id.tvWhereIsBus).equals("Tainan Station"));
        assertEquals("Tainan Station", text(activity, R.id.tvWhereIsBus));
        // The count stays at four, so the place card is replaced rather than added to.
        assertEquals(4, cards.getChildCount());
    }

    @Test
    public void homeWithoutTheStopsCoordinatesOrARoutesColourStillShows() throws Exception {
        // The stop has empty lat and lng, and the route entry has no colour field.
        String reply = "{\"res\":1,\"stopName\":\"Tainan Park\",\"lat\":\"\",\"lng\":\"\",\"minsueList\":"
                + "[{\"minsueId\":41,\"name\":\"Egret Guesthouse\",\"suggestRouteList\":[{\"suggestRouteName\":\"1 Station - Anping\"}]}]}";
        // No assertion follows onMapReady, so this test passes as long as neither the layout nor
        // the map setup throws on the missing data.
        server = TestApp.replying(server, 200, reply, () -> {
            MainActivity activity = startAtHome();
            // Home still shows the suggested route's name on its first stop button.
            assertEquals("1 Station - Anping", text(activity, R.id.btnStop1));
            // Play services is not here: the map is handed in as the library would once it is ready.
            ((HomeFragment) rootPage(activity)).onMapReady(new GoogleMap(proxy(IGoogleMapDelegate.class,
                    (m, args) -> m.equals("getUiSettings") ? proxy(IUiSettingsDelegate.class, (n, a) -> null) : null)));
        });
    }

    @Test
    public void routeColourCodesWithNoLineOfTheirOwnAreOther() {
        HomeFragment home = new HomeFragment();
        // A new HomeFragment that is never attached is enough for routeColorOf; codes 1 and 8 have
        // lines of their own, while 7 falls back to OTHER.
        assertEquals(BusLineColor.GREEN, home.routeColorOf(1));
        assertEquals(BusLineColor.URBAN, home.routeColorOf(8));
        assertEquals(BusLineColor.OTHER, home.routeColorOf(7));
    }

    @Test
    public void errorDialogsOfferTheirActions() {
        MainActivity activity = startAtHome();
        // Each slot counts the calls of one error's callback, so a callback run twice or by the
        // wrong button shows up in the checks below.
        int[] calls = new int[4];

        // NetworkError's callback runs on the positive button, and NotLoginError's runs on the
        // negative one.
        activity.showError(new AppError.NetworkError(() -> { calls[0]++; return Unit.INSTANCE; }));
        click(button(DialogInterface.BUTTON_POSITIVE));
        activity.showError(new AppError.NotLoginError(() -> { calls[1]++; return Unit.INSTANCE; }));
        click(button(DialogInterface.BUTTON_NEGATIVE));
        // RequestError's first callback belongs to the positive button and its second to the
        // negative one; its text becomes the dialog message.
        activity.showError(new AppError.RequestError("No such route", () -> { calls[2]++; return Unit.INSTANCE; }, null));
        assertEquals("No such route", TestApp.dialogMessage());
        click(button(DialogInterface.BUTTON_POSITIVE));
        activity.showError(new AppError.RequestError("No such route", null, () -> { calls[3]++; return Unit.INSTANCE; }));
        click(button(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
        assertEquals(1, calls[2]);
        assertEquals(1, calls[3]);

        // Offline carries no text of its own, so the dialog shows the server-is-busy string.
        activity.showError(AppError.Offline.INSTANCE);
        assertEquals(activity.getString(R.string.server_is_busy), TestApp.dialogMessage());
        // On a page, the function error's cancel goes back to Home.
        click(activity.findViewById(R.id.navBusInfo));
        activity.showError(new AppError.FunctionError(() -> Unit.INSTANCE));
        click(button(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(rootPage(activity) instanceof HomeFragment);
    }

    private static View button(int which) {
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }

    @Test
    public void bottomBarOpensAPageAndBackGoesHome() {
        MainActivity activity = startAtHome();

        click(activity.findViewById(R.id.navBusInfo));
        assertTrue(rootPage(activity) instanceof RealTimeBusFragment);
        // Back from a bottom-bar page brings Home back as the root page.
        activity.onBackPressed();
        idle();
        assertTrue(rootPage(activity) instanceof HomeFragment);
    }

    @Test
    public void popBackStackTimesPopsThatManyPages() {
        MainActivity activity = startAtHome();
        // The start field and then its from-map button each push a page, giving two back-stack
        // entries. Below, the last fragment in the manager's list is taken as the top page and
        // pops one of them.
        click(activity.findViewById(R.id.flStart));
        click(activity.findViewById(R.id.btnFromMap));
        FragmentManager pages = activity.getSupportFragmentManager();
        assertEquals(2, pages.getBackStackEntryCount());

        ((BaseFragment) pages.getFragments().get(pages.getFragments().size() - 1)).popBackStackTimes(1);
        idle();
        assertEquals(1, pages.getBackStackEntryCount());
    }

    @Test
    public void collectionAsksToSignInWhenLoggedOut() {
        MainActivity activity = startAtHome();

        click(activity.findViewById(R.id.navCollection));
        // While logged out, the collection entry opens a sign-in dialog and the app does not leave
        // Home.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.alert_sign_in_title),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(rootPage(activity) instanceof HomeFragment);
    }

    @Test
    public void languageSwitchKeepsTheLanguageAndHidesItsEntry() {
        MainActivity activity = startAtHome();

        click(activity.findViewById(R.id.japan));
        // The switch saves both the language and the country.
        assertEquals("ja", preferences.getString("language", ""));
        assertEquals("JP", preferences.getString("country", ""));

        // A second activity, built and brought to resumed by setup, reads the saved language, so
        // the choice outlives the first activity.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("ja", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The entry for the current language is hidden while another language's entry is shown.
        assertEquals(View.GONE, again.findViewById(R.id.japan).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.english).getVisibility());
    }

    @Test
    public void switchSwapsStartAndEnd() {
        Travel travel = new Travel(false, false, new Travel.Name("", "", "Tainan Park"), new Travel.Name("", "", "Anping Fort"),
                new Travel.Coordinate(23.0003, 120.2105), new Travel.Coordinate(23.0017, 120.1606), null);
        // The trip is saved as Gson JSON under travel before the activity starts, so Home shows
        // its start and end.
        preferences.edit().putString("travel", new Gson().toJson(travel)).commit();
        MainActivity activity = startAtHome();

        click(activity.findViewById(R.id.btnSwitch));
        assertEquals("Anping Fort", text(activity, R.id.tvTravelStart));
        assertEquals("Tainan Park", text(activity, R.id.tvTravelEnd));
    }

    @Test
    public void planRouteAsksForStartAndEnd() {
        MainActivity activity = startAtHome();

        // With no start or end chosen, planning shows a dialog asking for both.
        click(activity.findViewById(R.id.btnPlanRoute));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.please_enter_start_end),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    private static Object rootPage(MainActivity activity) {
        // Home and the bottom-bar pages are found under the root_page tag.
        return activity.getSupportFragmentManager().findFragmentByTag("root_page");
    }
}
