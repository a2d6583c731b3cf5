package tw.gov.prilerix.trip.activity.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import tw.gov.prilerix.trip.base.BaseViewModel
import tw.gov.prilerix.trip.model.TripRepository
import tw.gov.prilerix.trip.model2.BeaconResponse

/**
 * MainActivity's side of the repository: the login state, the language, and the beacon and
 * location answers that MainActivity turns into dialogs.
 */
class MainPresenter(private val repository: TripRepository) : BaseViewModel() {

    val beaconResponse = MutableLiveData<BeaconResponse?>()

    fun start() {}

    /** A tapped notification ("landmark", "reminder", "wrong") hands its item to beaconResponse. */
    fun handleIntent(intent: Intent) {
        val key = when (intent.action) {
            "landmark" -> "landmark_item"
            "reminder" -> "reminder_item"
            "wrong" -> "wrongBus_item"
            else -> return
        }
        intent.getParcelableExtra<BeaconResponse>(key)?.let { beaconResponse.value = it }
    }

    /** Asks the server what is near the last beacon and location. */
    fun onLocationChanged() {
        disposables.add(repository.getNearbyBeacons()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ beaconResponse.value = it.body() }, {}))
    }

    fun isLoggedIn() = repository.isLoggedIn()

    fun checkLogin(block: (Boolean) -> Unit) {
        block(repository.isLoggedIn())
    }

    fun changeLanguage(locale: Locale, onChanged: (() -> Unit)? = null) {
        repository.setLanguage(locale)
        onChanged?.invoke()
    }

    /**
     * Answers true when location is on; otherwise opens the location settings, whose result comes
     * back to the activity under request code 1001.
     */
    fun checkLocationService(activity: Activity, callback: (Boolean) -> Unit) {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) callback(true)
        else activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1001)
    }
}
