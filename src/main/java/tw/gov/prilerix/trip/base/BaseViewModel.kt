package tw.gov.prilerix.trip.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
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

    /**
     * Sends an account request with the loading shown: res 1 is success, any other answer gives the
     * server's msg (or the HTTP message without a body), no answer a network error whose retry calls again.
     */
    protected fun <T> send(request: Single<Response<T>>, res: (T) -> Int?, msg: (T) -> String?,
                           success: SingleLiveEvent<Boolean>, errorMessage: SingleLiveEvent<String>, retry: Runnable) {
        disposables.add(request
            .doOnSubscribe { loading.postValue(true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response, error ->
                loading.value = false
                if (error != null) {
                    events.value = AppError.NetworkError { retry.run() }
                    return@subscribe
                }
                val data = response.body()
                if (data != null && res(data) == 1) success.value = true
                else errorMessage.value = if (data == null) response.message() else msg(data)
            })
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
