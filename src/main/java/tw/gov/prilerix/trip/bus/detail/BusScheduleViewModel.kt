package tw.gov.prilerix.trip.bus.detail

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import tw.gov.prilerix.trip.base.AppError
import tw.gov.prilerix.trip.base.BaseViewModel
import tw.gov.prilerix.trip.model.TripRepository
import tw.gov.prilerix.trip.model2.BusTimeResponse

/**
 * A route's schedule (bustime) as rows: a Header with the route, its directions and up to six
 * landmarks along it, then a Body per stop of the chosen direction, the last one marked.
 */
class BusScheduleViewModel(private val repository: TripRepository) : BaseViewModel() {
    val items = MutableLiveData<List<RouteItem>>()
    private var schedule: BusTimeResponse? = null

    fun loadBusTime(routeId: Int) {
        disposables.add(repository.getBusTime(routeId)
            .map { it.body() ?: throw HttpException(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.res != 1) events.value = AppError.RequestError(it.msg.orEmpty(), { loadBusTime(routeId) })
                else {
                    schedule = it
                    items.value = toItems(it, it.subRouteUID ?: 0)
                }
            }, {
                events.value = AppError.NetworkError { loadBusTime(routeId) }
            }))
    }

    /** Shows the stops of another direction of the loaded route. */
    fun selectSubRoute(subRouteUID: Int) {
        schedule?.let { items.value = toItems(it, subRouteUID) }
    }

    private fun toItems(response: BusTimeResponse, subRouteUID: Int): List<RouteItem> {
        val subRoutes = response.subRouteList.orEmpty()
        val selected = subRoutes.firstOrNull { it.subRouteUID == subRouteUID } ?: subRoutes.firstOrNull()
        val labels = response.landmarkList.orEmpty().take(6).map { StopLabel(it.landmarkId ?: 0, it.name.orEmpty()) }
        val header = RouteItem.Header(
            response.routeId ?: 0, response.subRouteUID ?: 0, response.routeShortName.orEmpty(), response.routeName.orEmpty(),
            response.direction ?: 0, selected?.subRouteUID ?: 0, response.recentStopId ?: 0, subRoutes,
            labels.getOrNull(0), labels.getOrNull(1), labels.getOrNull(2), labels.getOrNull(3), labels.getOrNull(4), labels.getOrNull(5)
        )
        val stops = selected?.busStopList.orEmpty()
        // A stop with no estimate carries -1 and shows its bus time instead.
        return listOf(header) + stops.mapIndexed { index, stop ->
            RouteItem.Body(
                stop.stopId ?: 0, stop.stopName.orEmpty(), stop.busTime.orEmpty(), stop.estimateTime ?: -1,
                stop.openDataId.orEmpty(), index == stops.lastIndex
            )
        }
    }
}
