package tw.gov.prilerix.trip.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import tw.gov.prilerix.trip.custom.SingleLiveEvent

/**
 * Holds what every screen's view model shares: its subscriptions, disposed when it is cleared, the
 * loading flag and the errors its page shows once each.
 */
abstract class BaseViewModel : ViewModel() {
    val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val events = SingleLiveEvent<AppError>()

    /**
     * The load a screen starts; TravelViewModel's route load overrides it.
     */
    open fun loadTravel() {}

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
