/*
 * Loads one stop's detail on the io scheduler and publishes it on the main thread through
 * stopInfo, or posts an AppError to events whose retry loads the same stop again.
 */
package tw.gov.prilerix.trip.arrival

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import tw.gov.prilerix.trip.base.AppError
import tw.gov.prilerix.trip.base.BaseViewModel
import tw.gov.prilerix.trip.model.TripRepository
import tw.gov.prilerix.trip.model2.StopInfoResponse

/**
 * A stop's detail (stop_info): its route and destination, the next bus and the places near it.
 */
class ArrivalViewModel(private val repository: TripRepository) : BaseViewModel() {
    val stopInfo = MutableLiveData<StopInfoResponse>()

    fun loadStopInfo(stopId: Int) {
        // A response without a body becomes an HttpException, so it lands in the error branch as a
        // NetworkError, as failed requests do.
        disposables.add(repository.getStopInfo(stopId)
            .map { it.body() ?: throw HttpException(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.res != 1) events.value = AppError.RequestError(it.msg.orEmpty(), { loadStopInfo(stopId) })
                else stopInfo.value = it
            }, {
                events.value = AppError.NetworkError { loadStopInfo(stopId) }
            }))
    }
}
