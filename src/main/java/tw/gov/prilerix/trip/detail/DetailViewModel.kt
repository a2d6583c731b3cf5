package tw.gov.prilerix.trip.detail

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tw.gov.prilerix.trip.base.AppError
import tw.gov.prilerix.trip.base.BaseViewModel
import tw.gov.prilerix.trip.model.TripRepository
import tw.gov.prilerix.trip.model2.AppIndexResponse
import tw.gov.prilerix.trip.model2.Route
import tw.gov.prilerix.trip.model2.Travel

/**
 * Home's data: the nearest stop with its next bus and the places around it (app_index), and the
 * trip whose start and end Home shows.
 */
class DetailViewModel(private val repository: TripRepository) : BaseViewModel() {

    val result = MutableLiveData<AppIndexResponse>()
    val detail = MutableLiveData<Route>()

    /** Loads Home; a res other than 1 is a request error, a failed call a network error, both with a retry. */
    fun start() {
        disposables.add(repository.getAppIndex()
            .doOnSubscribe { loading.postValue(true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.value = false }
            .subscribe({
                val body = it.body()
                if (body?.res == 1) result.value = body
                else events.value = AppError.RequestError(body?.msg.orEmpty(), { start() })
            }, {
                events.value = AppError.NetworkError { start() }
            }))
    }

    fun getTravel(): Travel? = repository.getTravel()

    /** The language the trip's names are shown in. */
    fun getLanguage(): String = repository.getLanguage()

    /** Swaps the trip's start and end. */
    fun swapTravel() {
        repository.swapTravel()
    }
}
