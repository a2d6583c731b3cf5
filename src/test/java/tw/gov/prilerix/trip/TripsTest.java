/*
 * Drives MainActivity under Robolectric against a TripServer that is started once for the class
 * and stopped after the last test. The tests cover choosing a trip's start and end by search, by
 * current location and by a map tap; showing and expanding a route plan; saving and unsaving a
 * route; arrival reminders; favourites; and the plan's close-enough and no-route states. Each test
 * first seeds the default SharedPreferences or the TripRepository taken from Koin's root scope. It
 * then opens the activity through start or plan, and acts through click, top and rows, waiting on
 * conditions rather than fixed delays. Before each test the last location is set to Chihkan
 * Tower's stop, and after each test the Koin context is stopped.
 */
package tw.gov.prilerix.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.gov.prilerix.trip.TestApp.dialogMessage;
import static tw.gov.prilerix.trip.TestApp.morning;
import static tw.gov.prilerix.trip.TestApp.pointAppAt;
import static tw.gov.prilerix.trip.TestApp.proxy;
import static tw.gov.prilerix.trip.TestApp.sleepPastThrottle;
import static tw.gov.prilerix.trip.TestApp.text;
import static tw.gov.prilerix.trip.TestApp.waitFor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzaj;
import com.google.android.gms.maps.model.LatLng;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.TimeZone;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.TripServer;
import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.activity.main.MainActivity;
import tw.gov.prilerix.trip.collection.CollectionFragment;
import tw.gov.prilerix.trip.collection2.DetailFragment;
import tw.gov.prilerix.trip.fragment.travel.PlanTravelFragment;
import tw.gov.prilerix.trip.model.TripRepository;
import tw.gov.prilerix.trip.model2.Travel;
import tw.gov.prilerix.trip.search.map.SearchMapFragment;

/**
 * Trips, from MainActivity against the stand-in server: choosing the start and end, the route
 * plan, saving it, an arrival reminder, and the favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class TripsTest {
    /**
     * Shared by every test, since it is started in startServer before any of them and stopped in
     * stopServer after all of them.
     */
    private static TripServer server;

    // Stops of the seed: Chihkan Tower to Anping Old Street always takes two routes of over 10 minutes.
    private static final LatLng CHIHKAN = new LatLng(22.9973, 120.2026);
    /**
     * Also the point tapped in currentLocationAndAPointOnTheMap, whose end field is then expected
     * to read "23.0012,120.1628".
     */
    private static final LatLng ANPING_OLD_STREET = new LatLng(23.0012, 120.1628);

    @BeforeClass
    public static void startServer() throws Exception {
        // The value returned by pointAppAt is kept so stopServer shuts down this same server.
        server = pointAppAt(TripServer.start(0, morning()));
    }

    @AfterClass
    public static void stopServer() {
        TestApp.stopServer(server);
    }

    @Before
    public void lastLocation() {
        // At Chihkan Tower's stop, so Home has its stop.
        TestApp.lastLocation("22.9973", "120.2026");
    }

    @After
    public void stopKoin() {
        // repository() looks its TripRepository up in Koin's global context, so stopping that
        // context here keeps a test from reading one left over from the test before.
        GlobalContextKt.stopKoin();
    }

    @Test
    public void searchAndPickStartAndEnd() {
        // This is committed before start() so the activity reads it at launch, which is why the
        // names expected below are the Japanese forms although the typed text is English.
        prefs().putString("language", "ja").commit();
        MainActivity activity = start();

        pick(activity, R.id.flStart, "Station", "台南駅");
        assertEquals("台南駅", text(activity, R.id.tvTravelStart));
        pick(activity, R.id.flEnd, "Old Street", "安平老街");
        assertEquals("安平老街", text(activity, R.id.tvTravelEnd));
        Travel travel = repository().getTravel();
        // The start is the picked result's coordinate, the same point noRouteFound uses for Tainan
        // Station.
        assertEquals(new Travel.Coordinate(22.9971, 120.2127), travel.getStartCoordinate());
        assertEquals(new Travel.Coordinate(23.0012, 120.1628), travel.getEndCoordinate());
    }

    @Test
    public void currentLocationAndAPointOnTheMap() {
        MainActivity activity = start();

        click(activity.findViewById(R.id.flStart));
        // After the click on flStart, the top visible fragment is the chooser page that holds both
        // source buttons.
        click(top(activity).requireView().findViewById(R.id.btnFromCurrentLocation));
        // The start field fills in later, so the test waits for any text before checking that it
        // is the current-location label.
        waitFor(() -> text(activity, R.id.tvTravelStart).length() > 0);
        assertEquals(activity.getString(R.string.route_select_my_location), text(activity, R.id.tvTravelStart));

        click(activity.findViewById(R.id.flEnd));
        click(top(activity).requireView().findViewById(R.id.btnFromMap));
        SearchMapFragment map = (SearchMapFragment) top(activity);
        // Play services is not here: hand the fragment a map and tap it as the library would.
        zzaj[] tap = new zzaj[1];
        // The proxy answers every call by wrapping that call's argument array in an ObjectWrapper.
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (m, args) -> ObjectWrapper.wrap(args)));
        // The map's delegate proxy returns null for every call and keeps the listener passed to
        // setOnMapClickListener, so the test can fire the tap itself.
        map.onMapReady(new GoogleMap(proxy(IGoogleMapDelegate.class, (m, args) -> {
            if (m.equals("setOnMapClickListener")) tap[0] = (zzaj) args[0];
            return null;
        })));
        try {
            // onMapClick declares RemoteException, so it is rethrown as an AssertionError to fail
            // the test without a throws clause.
            tap[0].onMapClick(ANPING_OLD_STREET);
        } catch (android.os.RemoteException e) {
            throw new AssertionError(e);
        }
        click(map.requireView().findViewById(R.id.btnGetLatlng));

        waitFor(() -> text(activity, R.id.tvTravelEnd).length() > 0);
        assertEquals("23.0012,120.1628", text(activity, R.id.tvTravelEnd));
        Travel travel = repository().getTravel();
        // A start chosen from the current location is recorded as a flag on the Travel, not as the
        // seed coordinate.
        assertTrue(travel.isStartCurrentLocation());
        assertEquals(new Travel.Coordinate(23.0012, 120.1628), travel.getEndCoordinate());
    }

    @Test
    public void planShownAndARouteExpanded() {
        MainActivity activity = plan(CHIHKAN, ANPING_OLD_STREET);
        RecyclerView rvPlan = top(activity).requireView().findViewById(R.id.rvPlan);
        // The seed gives this pair two routes, so more than one header row means the whole plan
        // has loaded.
        waitFor(() -> rows(rvPlan, R.id.btnExpand).size() > 1);

        List<View> headers = rows(rvPlan, R.id.btnExpand);
        assertEquals("Route 1", ((TextView) headers.get(0).findViewById(R.id.tvRouteIndex)).getText().toString());
        assertEquals("Chihkan Tower", ((TextView) headers.get(0).findViewById(R.id.tvStartStopName)).getText().toString());
        // Routes begin folded: no leg rows exist before a header is expanded.
        assertTrue(rows(rvPlan, R.id.tvMoveType).isEmpty());

        click(headers.get(0).findViewById(R.id.btnExpand));
        waitFor(() -> !rows(rvPlan, R.id.tvMoveType).isEmpty());
        List<View> legs = rows(rvPlan, R.id.tvMoveType);
        // Together with the next check, this places the first route's legs between its own header
        // and the second route's header.
        assertTrue(rvPlan.indexOfChild(legs.get(0)) > rvPlan.indexOfChild(headers.get(0)));
        assertTrue(rvPlan.indexOfChild(legs.get(0)) < rvPlan.indexOfChild(headers.get(1)));
        assertEquals("Bus", ((TextView) legs.get(1).findViewById(R.id.tvMoveType)).getText().toString());

        // Expanding the second route folds the first.
        click(rows(rvPlan, R.id.btnExpand).get(1).findViewById(R.id.btnExpand));
        // The wait ends when the first leg row sits below the second header, that is, when the
        // open legs belong to route 2.
        waitFor(() -> rvPlan.indexOfChild(rows(rvPlan, R.id.tvMoveType).get(0)) > rvPlan.indexOfChild(rows(rvPlan, R.id.btnExpand).get(1)));
        // If route 1 had stayed open, its legs would add to this count, so equality with route 1's
        // own leg count shows they were folded away.
        assertEquals(legs.size(), rows(rvPlan, R.id.tvMoveType).size());

        // A place near the end opens its detail.
        click(rows(rvPlan, R.id.ivLandmark).get(0));
        waitFor(() -> top(activity) instanceof DetailFragment);
    }

    @Test
    public void saveAndUnsaveTheRoute() {
        // Saving needs a signed-in user; savingLoggedOutAsksToSignIn covers the same button
        // without this call.
        login();
        MainActivity activity = plan(CHIHKAN, ANPING_OLD_STREET);
        TextView save = top(activity).requireView().findViewById(R.id.btnSaveRoute);
        // The save button is pressed only after route headers show, so it acts on a loaded plan.
        waitFor(() -> !rows(top(activity).requireView().findViewById(R.id.rvPlan), R.id.btnExpand).isEmpty());

        click(save);
        waitFor(() -> save.getText().toString().equals("Saved"));
        // The count is read back through the repository with blockingGet, so it reflects what the
        // server now holds, not just the button label.
        assertEquals(1, repository().getRouteCollection().blockingGet().getRouteCollectionList().size());

        sleepPastThrottle();
        // The same button toggles back: the label returns to "Save route" and the saved list
        // empties.
        click(save);
        waitFor(() -> save.getText().toString().equals("Save route"));
        assertTrue(repository().getRouteCollection().blockingGet().getRouteCollectionList().isEmpty());
    }

    @Test
    public void aSaveThatFailsIsShownAndEndsTheWait() {
        login();
        MainActivity activity = plan(CHIHKAN, ANPING_OLD_STREET);
        waitFor(() -> !rows(top(activity).requireView().findViewById(R.id.rvPlan), R.id.btnExpand).isEmpty());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network reported, the save fails, and the test expects the busy dialog
        // and the wait overlay hidden again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(top(activity).requireView().findViewById(R.id.btnSaveRoute));
        waitFor(() -> activity.getString(R.string.server_is_busy).equals(dialogMessage()));
        assertEquals(activity.getString(R.string.server_is_busy), dialogMessage());
        assertEquals(View.GONE, activity.findViewById(R.id.waitView).getVisibility());
    }

    @Test
    public void aReminderFromThePlansFooter() {
        login();
        MainActivity activity = plan(CHIHKAN, ANPING_OLD_STREET);
        RecyclerView rvPlan = top(activity).requireView().findViewById(R.id.rvPlan);
        waitFor(() -> !rows(rvPlan, R.id.btnArrivalReminder).isEmpty());
        TextView footer = rows(rvPlan, R.id.btnArrivalReminder).get(0).findViewById(R.id.btnArrivalReminder);
        // The stop name is taken from the footer's own label, so the dialog text and the stored
        // reminder are checked against whichever stop the plan chose.
        String stop = footer.getText().toString().replace("Remind me at ", "");

        click(footer);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("We will remind you at " + stop + ".", dialogMessage());
        assertEquals(stop, repository().getReminder().blockingGet().body().getBusStopList().get(0).getStopName());
    }

    @Test
    public void favouritesListedOpenedAndRemoved() {
        login();
        TripRepository repository = repository();
        // Two favourites and one saved route are stored through the repository before the activity
        // starts, so the collection page has two rows and one route row to load.
        repository.setCollection(1, 11, 1).blockingGet();
        repository.setCollection(2, 21, 1).blockingGet();
        saveRoute(repository);
        MainActivity activity = start();

        click(activity.findViewById(R.id.navCollection));
        waitFor(() -> top(activity) instanceof CollectionFragment);
        RecyclerView rvCollection = top(activity).requireView().findViewById(R.id.rvCollection);
        RecyclerView rvRoute = top(activity).requireView().findViewById(R.id.rvRoute);
        waitFor(() -> rvCollection.getChildCount() == 2 && rvRoute.getChildCount() == 1);
        assertEquals("Chihkan Tower", ((TextView) rvCollection.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Chihkan Tower", ((TextView) rvRoute.getChildAt(0).findViewById(R.id.tvStart)).getText().toString());

        // Removing the second favourite is checked both on screen and in the repository's list,
        // which drops from 2 to 1.
        click(rvCollection.getChildAt(1).findViewById(R.id.btnRemove));
        waitFor(() -> rvCollection.getChildCount() == 1);
        assertEquals(1, repository.getCollection().blockingGet().getCollectionList().size());
        click(rvRoute.getChildAt(0).findViewById(R.id.ivRemoveRoute));
        waitFor(() -> rvRoute.getChildCount() == 0);
        assertTrue(repository.getRouteCollection().blockingGet().getRouteCollectionList().isEmpty());

        // The favourite left in place still opens its detail page.
        click(rvCollection.getChildAt(0));
        waitFor(() -> top(activity) instanceof DetailFragment);
    }

    @Test
    public void aSavedRouteShownAgain() {
        login();
        saveRoute(repository());
        // With the stored "travel" entry removed before start, the start coordinate asserted at
        // the end has to come from opening the saved route.
        prefs().remove("travel").commit();
        MainActivity activity = start();

        click(activity.findViewById(R.id.navCollection));
        waitFor(() -> top(activity) instanceof CollectionFragment);
        RecyclerView rvRoute = top(activity).requireView().findViewById(R.id.rvRoute);
        waitFor(() -> rvRoute.getChildCount() == 1);
        click(rvRoute.getChildAt(0).findViewById(R.id.btnRouteDetail));

        waitFor(() -> top(activity) instanceof PlanTravelFragment);
        View page = top(activity).requireView();
        // A plan opened from a saved route is expected to show its routes and also the "Saved"
        // label without being saved again.
        waitFor(() -> rows(page.findViewById(R.id.rvPlan), R.id.btnExpand).size() > 1
                && ((TextView) page.findViewById(R.id.btnSaveRoute)).getText().toString().equals("Saved"));
        assertEquals(new Travel.Coordinate(CHIHKAN.latitude, CHIHKAN.longitude), repository().getTravel().getStartCoordinate());
    }

    @Test
    public void soCloseWhenEveryRouteTakesTenMinutesOrLess() {
        // Anping Canal to Eternal Golden Castle: route 3 takes 6 to 10 minutes when the bus is due at
        // Anping Canal (at :06-:10 and :36-:40 past each hour), so the device's clock is put at 09:08.
        TimeZone zone = TimeZone.getDefault();
        LocalTime now = LocalTime.now(ZoneOffset.UTC);
        // Adding 720, taking floorMod 1440 and subtracting 720 keeps the offset in -720..719
        // minutes; for example, at 01:00 UTC it gives 548-60=488 (+08:08), and at 20:00 UTC it
        // gives 548-1200=-652 (-10:52).
        int offset = Math.floorMod(9 * 60 + 8 - (now.getHour() * 60 + now.getMinute()) + 720, 1440) - 720;
        // The offset becomes an ID such as "GMT+08:08" or "GMT-10:52", so the default zone's clock
        // reads 09:08.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
        try {
            MainActivity activity = plan(new LatLng(22.9953, 120.1795), new LatLng(22.9883, 120.1598));
            TextView state = top(activity).requireView().findViewById(R.id.tvPlanState);
            waitFor(() -> state.getVisibility() == View.VISIBLE);
            assertEquals("Your destination is close enough to walk.", state.getText().toString());
        } finally {
            // Restored in finally so the tests that follow keep the original zone even when an
            // assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void noRouteFound() {
        // Tainan Station to Eternal Golden Castle: no route passes near both.
        MainActivity activity = plan(new LatLng(22.9971, 120.2127), new LatLng(22.9883, 120.1598));
        TextView state = top(activity).requireView().findViewById(R.id.tvPlanState);
        waitFor(() -> state.getVisibility() == View.VISIBLE);
        assertEquals("No bus route was found to your destination.", state.getText().toString());
    }

    @Test
    public void savingLoggedOutAsksToSignIn() {
        MainActivity activity = plan(CHIHKAN, ANPING_OLD_STREET);
        waitFor(() -> !rows(top(activity).requireView().findViewById(R.id.rvPlan), R.id.btnExpand).isEmpty());

        click(top(activity).requireView().findViewById(R.id.btnSaveRoute));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // No login() ran, so saving shows the sign-in dialog instead.
        assertEquals("Please sign in to use this feature.", dialogMessage());
    }

    // ---- helpers

    private static android.content.SharedPreferences.Editor prefs() {
        // Callers chain their change and commit(), which writes synchronously, so the value is in
        // place before the activity starts.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
    }

    private static TripRepository repository() {
        // Koin's get takes a Kotlin class, so the Java class is converted, with no qualifier and
        // no parameters.
        return (TripRepository) GlobalContext.get().getKoin().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(TripRepository.class), null, null);
    }

    /** Logged in as the seed's first account; the stand-in lets an empty token through. */
    private static void login() {
        prefs().putString("user", "{\"id\":1,\"token\":\"\",\"name\":\"Amy\",\"loginType\":1}").commit();
    }

    private static void saveRoute(TripRepository repository) {
        // The start and end are set locally, then setRouteTravel stores the trip, and blockingGet
        // waits for that call to finish.
        repository.setTravelStart(new Travel.Name("赤崁樓", "赤崁楼", "Chihkan Tower"), CHIHKAN, false);
        repository.setTravelEnd(new Travel.Name("安平老街", "安平老街", "Anping Old Street"), ANPING_OLD_STREET, false);
        repository.setRouteTravel(repository.getTravel()).blockingGet();
    }

    private static MainActivity start() {
        // setup() takes the activity through create, start and resume before the first wait.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /** Home with this trip, then its plan. */
    private static MainActivity plan(LatLng from, LatLng to) {
        // plan always labels the trip with Chihkan Tower and Anping Old Street names whatever the
        // coordinates, so the other trips keep these names.
        repository().setTravelStart(new Travel.Name("赤崁樓", "赤崁楼", "Chihkan Tower"), from, false);
        repository().setTravelEnd(new Travel.Name("安平老街", "安平老街", "Anping Old Street"), to, false);
        MainActivity activity = start();
        // The plan page is reached through Home's plan button, and the caller gets the activity
        // only after PlanTravelFragment is on top.
        click(activity.findViewById(R.id.btnPlanRoute));
        waitFor(() -> top(activity) instanceof PlanTravelFragment);
        return activity;
    }

    /** Opens the search from Home's field, types, and picks the result shown as the name. */
    private static void pick(MainActivity activity, int field, String typed, String name) {
        click(activity.findViewById(field));
        // Read once after the click, while the search page is on top, so later lookups stay on
        // that page.
        View page = top(activity).requireView();
        EditText search = page.findViewById(R.id.etSearch);
        search.setText(typed);
        RecyclerView results = page.findViewById(R.id.rvLocationResult);
        // Each keystroke searches and answers may come in any order: the row is tapped once it shows,
        // and the text is typed again while the empty field's answer, landing last, hides the list.
        waitFor(() -> {
            // Only a row whose shown name equals the expected one counts, for example "台南駅" when
            // "Station" was typed.
            Optional<View> row = rows(results, R.id.tvLocationName).stream().filter(r -> name.equals(locationName(r))).findFirst();
            row.ifPresent(View::performClick);
            // Text is typed again only when no match is shown and the list is hidden, which covers
            // the empty field's answer arriving after the typed one.
            if (!row.isPresent() && results.getVisibility() != View.VISIBLE) search.setText(typed);
            return row.isPresent();
        });
        // Both picks wait on the start field because it sits on Home with the end field, so its
        // showing means the search page has closed.
        waitFor(() -> activity.findViewById(R.id.tvTravelStart).isShown());
    }

    private static String locationName(View row) {
        return ((TextView) row.findViewById(R.id.tvLocationName)).getText().toString();
    }

    private static void click(View view) {
        // A missing view fails here as an assertion rather than as a NullPointerException inside
        // performClick.
        assertNotNull(view);
        view.performClick();
        waitFor(() -> true);
    }

    /** The visible page on top. */
    private static Fragment top(MainActivity activity) {
        List<Fragment> visible = new ArrayList<>();
        // Fragments are kept in the manager's order and the last visible one is taken as the top;
        // with none visible, get throws IndexOutOfBoundsException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f.isVisible()) visible.add(f);
        return visible.get(visible.size() - 1);
    }

    /** The list's rows that hold the view. */
    private static List<View> rows(RecyclerView list, int id) {
        // RecyclerView creates only the rows that fit its size, so a fixed 1080 by 10000 pixel
        // layout lets long plans show all their rows; anything beyond 10000 pixels is still
        // absent.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        List<View> out = new ArrayList<>();
        // findViewById searches the whole row, so a row counts when the id appears anywhere inside
        // it, which separates headers, legs and footers.
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(id) != null) out.add(list.getChildAt(i));
        return out;
    }
}
