/*
 * Checks the app's location and beacon tracking under Robolectric, with the app's objects taken
 * from Koin and a TripServer started fresh for each test. setUp first prepares everything the
 * application reads when it starts: the server setting, a synchronous IO scheduler, a beacon
 * simulator and cleared beacon singletons. Only then does it create the lazily built application.
 * Tests start MainActivity and TainanTripService through startTracking and set the reported
 * process importance to choose background or foreground handling. Events are fed in through
 * range() and locate(). Results are read from posted notifications, the beacon manager's notifiers
 * and regions, and the activity's dialog fragments.
 */
package tw.gov.prilerix.trip

import android.Manifest
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Region
import org.altbeacon.beacon.distance.CurveFittedDistanceCalculator
import org.altbeacon.beacon.service.MonitoringStatus
import org.altbeacon.beacon.service.ScanState
import org.altbeacon.beacon.simulator.BeaconSimulator
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowSystemClock
import stub.TripServer
import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.TestApp.idle
import tw.gov.prilerix.trip.activity.main.MainActivity
import tw.gov.prilerix.trip.collection2.DetailFragment
import tw.gov.prilerix.trip.custom.LandmarkDialogFragment
import tw.gov.prilerix.trip.custom.ReminderDialogFragment
import tw.gov.prilerix.trip.model.TripRepository
import tw.gov.prilerix.trip.model2.BeaconResponse

/**
 * Tracking and alerts against the server stand-in: MainActivity's permission and start, the
 * tracking service, the application's own region monitoring, the notifications and the dialogs.
 * No Bluetooth or GPS here: the beacon library's callbacks are fed beacons built with its own
 * Beacon.Builder (the region's UUID, a major/minor from seed.json) and locations go through
 * Robolectric's LocationManager.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrackingTest : KoinComponent {
    /**
     * lateinit because each test starts its own server in setUp. TestApp.replying may later
     * replace it.
     */
    private lateinit var server: TripServer
    private lateinit var app: TainanTripApplication
    /**
     * Resolved lazily from Koin, so only after setUp has created the application.
     */
    private val repository by lazy { get<TripRepository>() }
    private val region by lazy { get<Region>() }
    private val beaconManager by lazy { get<BeaconManager>() }
    /**
     * A getter, so the service is looked up from the current app on every use.
     */
    private val notificationManager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun setUp() {
        // The server's address must be set before the application is created at the end of setUp.
        server = TestApp.pointAppAt(TripServer.start(0, TestApp.morning()))
        // The server's answers come back in order, once the main looper runs.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The library works only where the device has Bluetooth LE or it is given a beacon simulator
        // (its own stand-in; the beacons here come through the callbacks). Its singletons keep the
        // context of the first application, so each test makes them anew before its application starts.
        BeaconManager.setBeaconSimulator(BeaconSimulator { emptyList() })
        // Reflection writes null into the private static sInstance field of both classes, hence
        // setAccessible.
        for (singleton in listOf(BeaconManager::class.java, MonitoringStatus::class.java)) {
            singleton.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        }
        // The distance calculator is set before the application starts and removed again in
        // tearDown.
        Beacon.setDistanceCalculator(CurveFittedDistanceCalculator(0.42093, 6.9476, 0.54992))
        // With LazyApplication on, the application is created by this first request, after all the
        // preparation above.
        app = RuntimeEnvironment.getApplication() as TainanTripApplication
    }

    @After
    fun tearDown() {
        // Undoes every static change made in setUp, so nothing carries into the next test. The
        // server setting is cleared and the server stopped last.
        stopKoin()
        RxJavaPlugins.reset()
        BeaconManager.setBeaconSimulator(null)
        Beacon.setDistanceCalculator(null)
        TestApp.stopServer(server)
    }

    // ---- permission and start

    @Test
    fun refusedPermissionStillStartsTrackingUntilTheActivityEnds() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Robolectric records the permission request made during setup, and the test answers it
        // itself.
        val request = shadowOf(controller.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // No service is started before the permission answer arrives.
        assertNull(shadowOf(app).peekNextStartedService())

        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        val start = shadowOf(app).nextStartedService
        assertEquals(TainanTripService::class.java.name, start.component!!.className)
        // One receiver filter must hold both the "beacon" and "location" actions.
        assertTrue(shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction("beacon") && it.intentFilter.hasAction("location") })
        // The service ranges in place of the application's monitoring, until STOP gives it back.
        val service = Robolectric.buildService(TainanTripService::class.java, start).create().startCommand(0, 1)
        // After its first command the service is the only ranging notifier, and the application's
        // region is no longer monitored.
        assertEquals(setOf(service.get()), beaconManager.rangingNotifiers)
        assertFalse(beaconManager.monitoredRegions.contains(region))

        // Destroying the activity records a STOP start. Robolectric does not deliver started
        // services itself, so the test hands the intent to the service.
        controller.pause().stop().destroy()
        val stop = shadowOf(app).nextStartedService
        assertEquals("STOP", stop.action)
        service.get().onStartCommand(stop, 0, 2)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertTrue(beaconManager.rangingNotifiers.isEmpty())
        // After STOP, ranging is off and the region is monitored again.
        assertTrue(beaconManager.monitoredRegions.contains(region))
    }

    @Test
    fun stopEndsTheLocationUpdates() {
        val (controller, service) = startTracking()
        val locationManager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Tracking has registered at least one location listener.
        assertFalse(locationManager.locationUpdateListeners.isEmpty())

        controller.pause().stop().destroy()
        // The STOP intent recorded at destroy must remove every location listener.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        assertTrue(locationManager.locationUpdateListeners.isEmpty())
    }

    @Test
    fun grantedPermissionWithLocationOffSendsToTheSettingsThenStartsTracking() {
        // GPS is switched off before launch so that the grant leads to the settings screen instead
        // of the service.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val request = shadowOf(controller.get()).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()

        val settings = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(1001, settings.requestCode)
        // The service waits until the settings screen returns.
        assertNull(shadowOf(app).peekNextStartedService())
        // Returning with RESULT_CANCELED (0) from settings still starts the service.
        shadowOf(controller.get()).receiveResult(settings.intent, 0, null)
        idle()
        assertEquals(TainanTripService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    // ---- the service: notifications in the background, dialogs in the foreground

    @Test
    fun beaconAtAStopWithAReminderNotifiesInTheBackgroundAndShowsTheArrivalInTheForeground() {
        // A logged-in user and a reminder must exist on the server before the beacon is seen.
        login()
        remind(103, "Chihkan Tower", LatLng(22.9973, 120.2026), "1 Station - Anping")
        val (controller, service) = startTracking()
        // The service's ongoing notification uses its own channel, apart from the alert channels
        // checked later.
        assertEquals("Tainan Trip", shadowOf(service).lastForegroundNotification.channelId)

        controller.pause().stop()
        // The reported importance, cached here, selects the background path, which posts a
        // notification.
        inBackground()
        range(beacon(1, 103))
        val notification = alert()!!
        assertEquals("reminder", notification.channelId)
        assertEquals("Reminder: Chihkan Tower", notification.extras.getString(Notification.EXTRA_TEXT))

        // In the foreground the reminder page is shown; the arrival shows its dialog and refreshes it.
        inForeground()
        controller.start().resume()
        // Coming to the foreground removes the posted alert.
        assertNull(alert())
        // Two reminders are registered so that the arrival can be seen removing one from the
        // refreshed list.
        remind(103, "Chihkan Tower", LatLng(22.9973, 120.2026), "1 Station - Anping")
        remind(105, "Anping Old Street", LatLng(23.0012, 120.1628), "1 Station - Anping")
        controller.get().findViewById<View>(R.id.navReminder)!!.performClick()
        idle()
        val list = controller.get().findViewById<RecyclerView>(R.id.rvReminder)!!
        // The list fills from the server after the click, so its adapter count is polled.
        TestApp.waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)

        range(beacon(1, 103))
        assertEquals("Reminder: Chihkan Tower", dialogText<ReminderDialogFragment>(controller, R.id.tvReminderName))
        // The refreshed list comes from the stand-in on another thread.
        TestApp.waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        // In the foreground the arrival shows a dialog and posts no alert.
        assertNull(alert())
    }

    @Test
    fun landmarkNotifiesInTheBackgroundAndShowsItsDialogInTheForeground() {
        val (controller, _) = startTracking()
        controller.pause().stop()
        inBackground()
        // A location by Chihkan Tower.
        locate(22.9974, 120.2025)
        // The service stores each location it accepts in the repository.
        assertEquals(LatLng(22.9974, 120.2025), repository.getLastLocation())
        val notification = alert()!!
        assertEquals("landmark", notification.channelId)
        assertEquals("You are near Chihkan Tower", notification.extras.getString(Notification.EXTRA_TEXT))
        // By Confucius Temple: tapping the new alert opens that place.
        locate(22.9903, 120.2041)
        // savedIntent is the intent inside the new alert's PendingIntent. It carries the place
        // under "landmark_item".
        val tapped = shadowOf(alert()!!.contentIntent).savedIntent
        assertEquals("Confucius Temple", tapped.getParcelableExtra<BeaconResponse>("landmark_item")!!.landmarkName)

        inForeground()
        controller.start().resume()
        // By Anping Old Fort.
        locate(23.0015, 120.1605)
        assertEquals("You are near Anping Old Fort", dialogText<LandmarkDialogFragment>(controller, R.id.tvLandmarkName))
        // Pressing Go in the landmark dialog must open the place's DetailFragment.
        dialog<LandmarkDialogFragment>(controller).dialog!!.findViewById<View>(R.id.btnGo)!!.performClick()
        idle()
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is DetailFragment })
    }

    @Test
    fun wrongBusNotifiesAndTheTappedNotificationShowsItsMessage() {
        login()
        remind(102, "Tainan Park", LatLng(23.0003, 120.2105), "2 Station - Confucius Temple")
        val (controller, _) = startTracking()
        controller.pause().stop()
        inBackground()
        range(beacon(1, 110))
        val notification = alert()!!
        assertEquals("wrongBus", notification.channelId)
        assertEquals("This may be the wrong bus.", notification.extras.getString(Notification.EXTRA_TEXT))

        inForeground()
        // The tap targets MainActivity with the action "wrong".
        val tapped = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tapped.component!!.className)
        assertEquals("wrong", tapped.action)
        // Delivering the tapped intent to the activity shows the wrong-bus text in the reminder
        // dialog.
        controller.newIntent(tapped).start().resume()
        idle()
        assertEquals("Eternal Golden Castle is not on the way to Tainan Park", dialogText<ReminderDialogFragment>(controller, R.id.tvReminderName))
    }

    // ---- the application's own path

    @Test
    fun applicationMonitorsFromStartUpAndAlertsOnceOnEnteringTheRegion() {
        // Monitoring started at start-up with the iBeacon layout on the manager.
        assertTrue(beaconManager.monitoredRegions.contains(region))
        // ScanState.restore reads the library's saved scan state for the app. The iBeacon parser
        // must be among its parsers.
        assertTrue(ScanState.restore(app).beaconParsers.any { it.layout == "m:0-3=4c000215,i:4-19,i:20-21,i:22-23,p:24-24" })
        login()
        remind(103, "Chihkan Tower", LatLng(22.9973, 120.2026), "1 Station - Anping")

        // Copied with toList so notifiers can change the manager's set while being called.
        beaconManager.monitoringNotifiers.toList().forEach { it.didEnterRegion(region) }
        // Entering the region starts ranging it.
        assertTrue(beaconManager.rangedRegions.contains(region))
        // The nearest beacon is the one looked up.
        range(beacon(1, 110, rssi = -90), beacon(1, 103, rssi = -50))
        // After one alert the application stops ranging and removes its range notifiers until the
        // next entry.
        assertEquals("Reminder: Chihkan Tower", alert()!!.extras.getString(Notification.EXTRA_TEXT))
        assertFalse(beaconManager.rangedRegions.contains(region))
        assertTrue(beaconManager.rangingNotifiers.isEmpty())
        // The next entry, at another stop with a reminder: tapping the new alert opens that one.
        remind(105, "Anping Old Street", LatLng(23.0012, 120.1628), "1 Station - Anping")
        // A second entry starts ranging again through the same path.
        beaconManager.monitoringNotifiers.toList().forEach { it.didEnterRegion(region) }
        range(beacon(1, 105))
        assertEquals("Reminder: Anping Old Street", alert()!!.extras.getString(Notification.EXTRA_TEXT))
        val tapped = shadowOf(alert()!!.contentIntent).savedIntent
        assertEquals("Anping Old Street", tapped.getParcelableExtra<BeaconResponse>("reminder_item")!!.reminderMessage)

        beaconManager.monitoringNotifiers.toList().forEach { it.didExitRegion(region) }
        // Leaving the region clears the repository's nearby beacon, so its status reads 0.
        assertEquals(0, repository.getNearbyBeacons().blockingGet().body()!!.status)
    }

    // ---- rules

    @Test
    fun replyWithAStatusOtherThanOnePostsNothing() {
        val (controller, _) = startTracking()
        controller.pause().stop()
        inBackground()
        // In the stand-in's place, a server whose location reply asks for every alert but with status 0.
        server = TestApp.replying(server, 200, """{"status":0,"reminderFlag":1,"reminderMessage":"Chihkan Tower","landmarkFlag":1,
                "landmarkName":"Chihkan Tower","wrongBusFlag":1}""") {
            range(beacon(1, 103))
            // Status 0 suppresses every alert even though every flag is 1.
            assertNull(alert())
        }
    }

    @Test
    fun emptyRangingBatchClearsTheBeacon() {
        startTracking()
        range(beacon(2, 11))
        // Status 1 means a nearby beacon is held. The empty batch below clears it to 0.
        assertEquals(1, repository.getNearbyBeacons().blockingGet().body()!!.status)
        range()
        assertEquals(0, repository.getNearbyBeacons().blockingGet().body()!!.status)
    }

    @Test
    fun oneDialogAtATime() {
        val (controller, _) = startTracking()
        range(beacon(2, 11))
        range(beacon(2, 13))
        val dialogs = controller.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        // A second beacon while a dialog is shown adds no second dialog fragment.
        assertEquals(1, dialogs.size)
        assertEquals("You are near Chihkan Tower", dialogText<LandmarkDialogFragment>(controller, R.id.tvLandmarkName))

        // After Cancel dismisses the first dialog, the next batch can show its own.
        dialogs[0].dialog!!.findViewById<View>(R.id.btnCancel)!!.performClick()
        idle()
        range(beacon(2, 13))
        assertEquals("You are near Anping Old Fort", dialogText<LandmarkDialogFragment>(controller, R.id.tvLandmarkName))
    }

    // ---- helpers

    /** MainActivity with the permission granted, and the service it started. */
    private fun startTracking(): Pair<ActivityController<MainActivity>, TainanTripService> {
        // Granted before setup, so the activity starts the service without waiting for a
        // permission answer.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // The recorded start intent is run through create and startCommand by hand.
        val service = Robolectric.buildService(TainanTripService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()
        idle()
        return controller to service
    }

    private fun login() {
        // Saves a user profile as JSON, then logs in through the server. res 1 is the expected
        // success.
        repository.saveFacebookUser(JSONObject("""{"id":"10002","name":"Ben","email":"ben@example.com"}"""))
        assertEquals(1, repository.loginWithFacebook().blockingGet().body()!!.res)
    }

    private fun remind(stopId: Int, stopName: String, latLng: LatLng, routeName: String) {
        // resCode 0 is the expected success for adding a reminder.
        assertEquals(0, repository.addReminder(stopId, stopName, latLng, routeName).blockingGet().body()!!.resCode)
    }

    /**
     * Only major, minor and rssi vary. Every test beacon shares one UUID and txPower, so distance
     * comes from the calculator set in setUp.
     */
    private fun beacon(major: Int, minor: Int, rssi: Int = -60): Beacon = Beacon.Builder()
        .setId1("B01BCFC0-8F4B-11E5-A837-0821A8FF9A66").setId2("$major").setId3("$minor")
        .setRssi(rssi).setTxPower(-59).build()

    /** One ranging batch, handed to every range notifier on the manager. */
    private fun range(vararg beacons: Beacon) {
        // Each notifier gets its own mutable copy of the beacons, and idle then runs any posted
        // work.
        beaconManager.rangingNotifiers.toList().forEach { it.didRangeBeaconsInRegion(beacons.toMutableList(), region) }
        idle()
    }

    private fun locate(lat: Double, lng: Double) {
        // The service asks for at most one location a minute.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Time fields are set from the advanced clocks, so the fix carries the current time.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        idle()
    }

    private fun inBackground() = importance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)

    private fun inForeground() = importance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)

    private fun importance(importance: Int) {
        // Robolectric's ActivityManager then reports only this one process, with the chosen
        // importance.
        val process = ActivityManager.RunningAppProcessInfo(app.packageName, 1, null).also { it.importance = importance }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(process))
    }

    /** The alert posted, under id 1 (the service's own notification is 999). */
    private fun alert(): Notification? = shadowOf(notificationManager).getNotification(1)

    /**
     * single() fails when there is no dialog fragment of type T, or more than one.
     */
    private inline fun <reified T : DialogFragment> dialog(controller: ActivityController<MainActivity>): T =
        controller.get().supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Reads the text of a view inside the dialog of the single fragment of type T.
     */
    private inline fun <reified T : DialogFragment> dialogText(controller: ActivityController<MainActivity>, id: Int): String =
        dialog<T>(controller).dialog!!.findViewById<TextView>(id)!!.text.toString()}
