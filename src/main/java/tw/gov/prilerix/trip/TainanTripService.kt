/*
 * Runs as a foreground service that follows the nearest beacon and the device location, stores
 * both in the repository, and then either signals the app's own UI with a broadcast limited to
 * this package or, when the app is not in the foreground, fetches nearby beacon data and posts one
 * alert notification. A start intent with any action other than "STOP" registers the Bluetooth
 * state receiver, binds the beacon manager, requests location updates and moves the service to the
 * foreground. "STOP" undoes those steps and hands region monitoring back to the application.
 * Binding leads to onBeaconServiceConnect, which makes this object the range notifier, so ranging
 * results arrive in didRangeBeaconsInRegion. Ranging and location callbacks share the same
 * disposables, broadcast intent and alert notification id.
 */
package tw.gov.prilerix.trip

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region

import org.koin.android.ext.android.inject

import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.activity.main.MainActivity
import tw.gov.prilerix.trip.model.TripRepository
import tw.gov.prilerix.trip.model2.BeaconResponse

/**
 * The service is itself the beacon consumer, location listener and range notifier, so it passes
 * `this` to the beacon and location managers and receives their callbacks here.
 */
class TainanTripService : Service(), BeaconConsumer, LocationListener, RangeNotifier {

    private val beaconManager by inject<BeaconManager>()
    private val beaconRegion by inject<Region>()
    private val repository by inject<TripRepository>()
    /**
     * One intent object is reused for every broadcast; its action and extras are overwritten
     * before each send, and setPackage keeps delivery inside this app.
     */
    private val broadcastIntent by lazy { Intent("tw.gov.prilerix.trip.RECEIVER").setPackage(applicationContext.packageName) }
    private val locationManager by lazy { applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager }
    /**
     * The safe cast makes this null when no Bluetooth service is returned, and startBeaconScan
     * then skips binding the beacon manager.
     */
    private val bluetoothManager by lazy { applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager }
    private val notificationManager by lazy { applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    /**
     * Built once on first use; tapping it opens MainActivity, and it is posted on the "Tainan
     * Trip" channel id.
     */
    private val foregroundNotification by lazy {
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, MainActivity::class.java),
            0
        )

        NotificationCompat.Builder(applicationContext, "Tainan Trip")
            .apply {
                setContentIntent(pendingIntent)
                setSmallIcon(R.drawable.ic_notification)
                setContentText(getString(R.string.service_work_background))
                setWhen(System.currentTimeMillis())
            }
            .build()
    }
    // Drops the current beacon once Bluetooth starts turning off
    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // A missing extra yields ERROR, which matches no branch, so nothing happens.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                when (state) {
                    // Only the turning-off state is handled; turning on, on and off are ignored
                    // here.
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        repository.clearBeacon()
                    }
                }
            }
        }
    }
    /**
     * Holds every nearby-beacon request from both callbacks; STOP calls clear(), which disposes
     * them but leaves the container usable for a later start.
     */
    private val disposables = CompositeDisposable()

    /**
     * Posts nothing while the app is in the foreground. All three alert methods use notification
     * id 1, so each new alert replaces the previous one.
     */
    private fun showLandmarkNotification(item: BeaconResponse) {
        val packageName = applicationContext.packageName
        if (isAppInForeground(packageName)) {
            return
        }
        val intent = Intent(this, MainActivity::class.java)
        intent.action = "landmark"
        intent.putExtra("landmark_item", item)
        val builder = NotificationCompat.Builder(this, "landmark")
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentText(getString(R.string.format_attraction, item.landmarkName))
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND)
        builder.setAutoCancel(true)
        // PendingIntents match on the intent's action, so with request code 0 and
        // FLAG_UPDATE_CURRENT each action keeps a single PendingIntent whose extras are replaced
        // by the newest item.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
        notificationManager.notify(1, builder.build())
    }

    /**
     * Same flow as the landmark alert, but with the "reminder" action, extra key and channel, and
     * the reminder message as text.
     */
    private fun showReminderNotification(item: BeaconResponse) {
        val packageName = applicationContext.packageName
        if (isAppInForeground(packageName)) {
            return
        }
        val intent = Intent(this, MainActivity::class.java)
        intent.action = "reminder"
        intent.putExtra("reminder_item", item)
        val builder = NotificationCompat.Builder(this, "reminder")
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentText(getString(R.string.format_reminder, item.reminderMessage))
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND)
        builder.setAutoCancel(true)
        builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
        notificationManager.notify(1, builder.build())
    }

    /**
     * Same flow again for the wrong-bus case; the text is a fixed string and does not depend on
     * the item.
     */
    private fun showWrongBusNotification(item: BeaconResponse) {
        val packageName = applicationContext.packageName
        if (isAppInForeground(packageName)) {
            return
        }
        val intent = Intent(this, MainActivity::class.java)
        intent.action = "wrong"
        intent.putExtra("wrongBus_item", item)
        val builder = NotificationCompat.Builder(this, "wrongBus")
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentText(getString(R.string.reminder_dialog_wrong_bus))
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND)
        builder.setAutoCancel(true)
        builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
        notificationManager.notify(1, builder.build())
    }

    /**
     * Only started through onStartCommand; binding is not supported.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Does nothing without fine location permission. When granted, it first seeds the repository
     * with the last known GPS fix, which can be null. It then asks both providers for updates at
     * most every 60,000 ms and 10 m, and both deliver to onLocationChanged.
     */
    private fun requestLocation() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)

            repository.saveLocation(location)

            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                60 * 1000L,
                10f,
                this
            )

            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                60 * 1000L,
                10f,
                this
            )
        }
    }

    /**
     * The three empty overrides only satisfy LocationListener; provider changes are not acted on.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onProviderDisabled(provider: String) {

    }

    override fun onLocationChanged(location: Location) {
        if (location != null) {
            repository.saveLocation(location)
            val packageName = applicationContext.packageName

            // In the foreground the UI receives the Location itself as a parcelable extra;
            // otherwise the server is asked for nearby beacon data.
            if (isAppInForeground(packageName)) {
                broadcastIntent.action = "location"
                broadcastIntent.putExtra("location", location)
                sendBroadcast(broadcastIntent)
            } else {
                // The request runs on the io scheduler and its result is handled on the main
                // thread, where the notification is posted.
                disposables.add(repository.getNearbyBeacons()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val item = it.body()
                        if (item != null) {
                            // Only status 1 leads to an alert. The flags are checked in a fixed
                            // order, reminder then landmark then wrong bus, so one response gives
                            // at most one alert. For example, reminderFlag 1 with landmarkFlag 1
                            // shows only the reminder.
                            if (item.status == 1) {
                                if (item.reminderFlag == 1) {
                                    showReminderNotification(item)
                                } else if (item.landmarkFlag == 1) {
                                    showLandmarkNotification(item)
                                } else if (item.wrongBusFlag == 1) {
                                    showWrongBusNotification(item)
                                }
                            }
                        }
                    }, {
                        println("")
                    }))
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "STOP" -> {
                disposables.clear()
                beaconManager.unbind(this)
                beaconManager.removeAllRangeNotifiers()
                locationManager.removeUpdates(this)
                stopForeground(true)
                (application as? TainanTripApplication)?.setRegionMonitoring(true)
                // This expects the receiver registered by an earlier non-STOP start; Android
                // throws IllegalArgumentException for a receiver that is not registered.
                unregisterReceiver(stateReceiver)
                repository.clearBeacon()
                stopSelf()
            }
            else -> {
                // Any other action, including a null intent from a system restart, starts scanning
                // and location and enters the foreground.
                startBeaconScan()
                requestLocation()
                // Id 999 differs from the alert id 1, so alerts never replace the ongoing
                // notification.
                startForeground(999, foregroundNotification)
            }
        }
        // The base Service returns START_STICKY, so the system may restart the service with a null
        // intent, which takes the start branch.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * True only if a running process named exactly like the package has IMPORTANCE_FOREGROUND. A
     * null process list gives false.
     */
    private fun isAppInForeground(packageName: String): Boolean {
        val activityManager =
            applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = activityManager.runningAppProcesses
        processes?.forEach { processInfo ->
            if (processInfo.processName == packageName
                    && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            ) {
                return true
            }
        }
        return false
    }

    /**
     * The receiver is registered even when there is no adapter. Bluetooth is switched on if it is
     * off, and bind() leads asynchronously to onBeaconServiceConnect.
     */
    private fun startBeaconScan() {
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(stateReceiver, filter)
        val bluetoothAdapter = bluetoothManager?.adapter
        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled) {
                bluetoothAdapter.enable()
            }
            beaconManager.bind(this)
        }
    }

    override fun didRangeBeaconsInRegion(beacons: MutableCollection<Beacon>?, region: Region?) {
        // No beacons in a ranging cycle clears the stored beacon without sending a broadcast.
        if (beacons.isNullOrEmpty()) {
            repository.clearBeacon()
        } else {
            // Sorting is ascending by estimated distance, so sortedBeacons[0] is the nearest beacon.
            val sortedBeacons = beacons.sortedBy { it.distance }
            // With beacons estimated at 3.2 m and 0.8 m, the 0.8 m one is stored. If storing
            // throws, the method returns with no broadcast and no request.
            try {
                repository.setBeacon(sortedBeacons[0])
            } catch (e: Exception) {
                return
            }

            val packageName = applicationContext.packageName

            // The "beacon" broadcast adds no beacon extra; only the action changes.
            if (isAppInForeground(packageName)) {
                broadcastIntent.action = "beacon"
                sendBroadcast(broadcastIntent)
            } else {
                // Same request and alert selection as in onLocationChanged; errors are dropped.
                disposables.add(repository.getNearbyBeacons()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val item = it.body()
                        if (item != null) {
                            if (item.status == 1) {
                                if (item.reminderFlag == 1) {
                                    showReminderNotification(item)
                                } else if (item.landmarkFlag == 1) {
                                    showLandmarkNotification(item)
                                } else if (item.wrongBusFlag == 1) {
                                    showWrongBusNotification(item)
                                }
                            }
                        }
                    }, {

                    }))
            }
        }
    }

    /**
     * Turns off the application's region monitoring while this service ranges. Removing all
     * notifiers before adding this one leaves it as the only notifier, even after repeated binds.
     */
    override fun onBeaconServiceConnect() {
        (application as? TainanTripApplication)?.setRegionMonitoring(false)
        beaconManager.removeAllRangeNotifiers()
        beaconManager.addRangeNotifier(this)

        try {
            // A RemoteException is swallowed, so ranging may not start and nothing reports it.
            beaconManager.startRangingBeaconsInRegion(beaconRegion)
        } catch (e: RemoteException) {

        }
    }
}
