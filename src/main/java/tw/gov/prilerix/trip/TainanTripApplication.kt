/*
 * Sets up the app process: it applies a stored locale, starts Koin, creates notification channels,
 * saves the device's Android ID and starts beacon region monitoring. Entering the region starts
 * ranging with rangeNotifier. The first non-empty ranging batch stops ranging, stores the nearest
 * beacon in the repository and fetches nearby data. That data's flags choose one of three
 * notifications that open MainActivity. Leaving the region clears the stored beacon. The injected
 * fields resolve lazily through Koin, so they must not be read before startKoin runs in onCreate.
 */
package tw.gov.prilerix.trip

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationCompat
import com.facebook.appevents.AppEventsLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region
import org.altbeacon.beacon.powersave.BackgroundPowerSaver
import org.altbeacon.beacon.startup.BootstrapNotifier
import org.altbeacon.beacon.startup.RegionBootstrap
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.activity.main.MainActivity
import tw.gov.prilerix.trip.model.TripRepository
import tw.gov.prilerix.trip.model2.BeaconResponse

class TainanTripApplication : Application(), BootstrapNotifier {

    /**
     * Holds the active monitoring bootstrap; it is null after setRegionMonitoring(false).
     */
    private var regionBootstrap: RegionBootstrap? = null
    private val beaconManager: BeaconManager by inject()
    private val notificationManager: NotificationManager by inject()
    private val tripRepository: TripRepository by inject()
    private val beaconRegion: Region by inject()
    /**
     * Collects the nearby-beacon subscriptions made by rangeNotifier; other code reaches it
     * through getDisposables.
     */
    private val disposables = CompositeDisposable()


    /**
     * The stored language and country are applied before super so every resource lookup through
     * this context uses that locale. Without a stored language the device's locale stays.
     */
    override fun attachBaseContext(base: Context?) {
        val language = PreferenceManager.getDefaultSharedPreferences(base).getString("language", "")
        val country = PreferenceManager.getDefaultSharedPreferences(base).getString("country", "")
        if (language.isNullOrEmpty()) return super.attachBaseContext(base)
        // For example, language "zh" and country "TW" give zh_TW, while an empty stored country
        // gives a language-only locale.
        val locale = Locale(language,country)
        val config = base!!.resources!!.configuration
        config.setLocale(locale)
        val context = base.createConfigurationContext(config)
        super.attachBaseContext(context)
    }

    /**
     * Each entry adds the notifier again, and the notifier removes itself once it sees beacons.
     * Ranging keeps running until a batch with at least one beacon arrives.
     */
    override fun didEnterRegion(region: Region?) {
        Log.e("didEnterRegion-app", "didEnterRegion-app")
        beaconManager.addRangeNotifier(rangeNotifier)
        beaconManager.startRangingBeaconsInRegion(beaconRegion)
    }

    override fun didExitRegion(region: Region?) {
        Log.e("app", "didExitRegion")
        // Clearing the stored beacon means the next entry and ranging result store a fresh one.
        tripRepository.clearBeacon()
    }

    override fun didDetermineStateForRegion(state: Int, region: Region?) {
        Log.e("app", "didDetermineStateForRegion")
    }

    /**
     * Passing true builds a new RegionBootstrap, which starts monitoring with this class as its
     * notifier. Passing false disables the current bootstrap and drops it.
     */
    fun setRegionMonitoring(state: Boolean) {
        regionBootstrap = if (state) {
            RegionBootstrap(this, beaconRegion)
        } else {
            regionBootstrap?.disable()
            null
        }
    }

    /**
     * All three notification kinds use id 1, so a new one replaces whichever is showing. A
     * PendingIntent with the same action and request code 0 is reused, and FLAG_UPDATE_CURRENT
     * swaps in the newest response extra.
     */
    private fun postLandmarkNotification(item : BeaconResponse){

        val intent = Intent(this, MainActivity::class.java).apply {
            action = "landmark"
            putExtra("landmark_item", item)
        }
        val builder = NotificationCompat.Builder(this, "landmark").apply {
            setSmallIcon(R.drawable.ic_notification)
            setContentText(getString(R.string.format_attraction, item.landmarkName))
            priority = NotificationCompat.PRIORITY_MAX
            setDefaults(NotificationCompat.DEFAULT_SOUND)
            setAutoCancel(true)
            setContentIntent(PendingIntent.getActivity(this@TainanTripApplication, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
        }
        notificationManager.notify(1, builder.build())
    }

    /**
     * Uses the same pattern on the "reminder" channel, with text built from reminderMessage.
     */
    private fun postReminderNotification(item : BeaconResponse){

        val intent = Intent(this, MainActivity::class.java).apply {
            action = "reminder"
            putExtra("reminder_item", item)
        }
        val builder = NotificationCompat.Builder(this, "reminder").apply {
            setSmallIcon(R.drawable.ic_notification)
            setContentText(getString(R.string.format_reminder, item.reminderMessage))
            priority = NotificationCompat.PRIORITY_MAX
            setDefaults(NotificationCompat.DEFAULT_SOUND)
            setAutoCancel(true)
            setContentIntent(PendingIntent.getActivity(this@TainanTripApplication, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
        }
        notificationManager.notify(1, builder.build())
    }

    /**
     * The text is a fixed string; the response is passed only as the "wrongBus_item" extra of the
     * intent.
     */
    private fun postWrongBusNotification(item : BeaconResponse){

        val intent = Intent(this, MainActivity::class.java).apply {
            action = "wrong"
            putExtra("wrongBus_item", item)
        }
        val builder = NotificationCompat.Builder(this, "wrongBus").apply {
            setSmallIcon(R.drawable.ic_notification)
            setContentText(getString(R.string.reminder_dialog_wrong_bus))
            priority = NotificationCompat.PRIORITY_MAX
            setDefaults(NotificationCompat.DEFAULT_SOUND)
            setAutoCancel(true)
            setContentIntent(PendingIntent.getActivity(this@TainanTripApplication, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
        }
        notificationManager.notify(1, builder.build())
    }



    @SuppressLint("HardwareIds")
    override fun onCreate() {
        super.onCreate()


        // Set first, so getAppContext returns a value from the start of onCreate onward.
        context = applicationContext
        // Must run before any injected field is read; the first such read is notificationManager
        // in the channel setup below.
        startKoin {
            androidLogger()
            androidContext(this@TainanTripApplication)
            modules(listOf(
                featureModule,
                beaconModule,
                networkModule,
                notificationModule))
        }


        AppEventsLogger.activateApp(this)

        // This channel goes through the system service directly at default importance. The ones
        // below use the injected manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "Tainan Trip",
                "Tainan Trip",
                NotificationManager.IMPORTANCE_DEFAULT)

            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(notificationChannel)
        }
        // Channel ids must match the ids passed to NotificationCompat.Builder. High importance
        // lets these alerts show as heads-up notifications on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "reminder",
                "reminder",
                NotificationManager.IMPORTANCE_HIGH)
            notificationManager
                .createNotificationChannel(notificationChannel)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "landmark",
                "landmark",
                NotificationManager.IMPORTANCE_HIGH)
            notificationManager
                .createNotificationChannel(notificationChannel)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "wrongBus",
                "wrongBus",
                NotificationManager.IMPORTANCE_HIGH)
            notificationManager
                .createNotificationChannel(notificationChannel)
        }


        // The Android ID is kept in the repository.
        tripRepository.saveAndroidId(
            Settings.Secure.getString(applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID)
        )

        // Monitoring starts at launch; setRegionMonitoring can later turn it off or on again. Koin
        // puts the iBeacon layout and scan periods on the manager when it first creates it, which
        // must happen before monitoring starts.
        beaconManager
        regionBootstrap = RegionBootstrap(this, beaconRegion)
        // The AltBeacon power saver switches the beacon manager between foreground and background
        // scan modes as the app's activities become visible or hidden.
        BackgroundPowerSaver(this)


     }

    /**
     * Returns the one shared container, not a copy.
     */
    fun getDisposables():CompositeDisposable{
        return disposables
    }

    // Stops ranging once beacons are found, then notifies based on the nearest beacon's data
    private val rangeNotifier = object : RangeNotifier {
        override fun didRangeBeaconsInRegion(beacons: MutableCollection<Beacon>?, region: Region?) {
            // Ranging stops on the first batch that has any beacon, so at most one lookup runs per
            // ranging session.
            if (beacons != null && beacons.isNotEmpty() && region != null) {
                beaconManager.stopRangingBeaconsInRegion(region)
                beaconManager.removeRangeNotifier(this)
            }

            // Sorting ascending by estimated distance puts the nearest beacon at index 0. For
            // example, distances 3.2, 0.8 and 1.5 select the 0.8 beacon.
            val sortedBeacons = beacons?.sortedWith(compareBy { it.distance })

            if (sortedBeacons == null || sortedBeacons.isEmpty())
                return

            val beacon = sortedBeacons[0]
            // If storing the beacon throws, the batch is dropped. Because ranging has already
            // stopped, no lookup happens until the region is entered again.
            try {
                tripRepository.setBeacon(beacon)
            } catch (ex: Exception) {
                return
            }
            // The request runs on the IO scheduler and results come back on the main thread. A
            // failed request reaches the empty error handler and posts nothing.
            getDisposables().add(tripRepository.getNearbyBeacons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val response = it.body() ?: return@subscribe
                    // Only status 1 counts as a usable response.
                    if (response.status != 1)
                        return@subscribe

                    // Flags are checked in a fixed order: reminder, then landmark, then wrong bus.
                    // For example, reminderFlag 1 with landmarkFlag 1 posts only the reminder, and
                    // all flags 0 posts nothing.
                    if(response.reminderFlag==1){
                        postReminderNotification(response)
                    }else if (response.landmarkFlag==1){
                        postLandmarkNotification(response)
                    }else{
                        if(response.wrongBusFlag==1){
                            postWrongBusNotification(response)
                        }
                    }
                }, { }))


        }

    }

    companion object {
        /**
         * Holds the application context in a static field for code outside Android components.
         */
        @SuppressLint("StaticFieldLeak")
        private var context: Context? = null

        /**
         * Returns null until onCreate has run.
         */
        fun getAppContext(): Context? {
            return context
        }

    }

}
