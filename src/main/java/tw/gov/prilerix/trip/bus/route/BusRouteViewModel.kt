package tw.gov.prilerix.trip.bus.route

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import tw.gov.prilerix.trip.base.AppError
import tw.gov.prilerix.trip.base.BaseViewModel
import tw.gov.prilerix.trip.model.BusLineColor
import tw.gov.prilerix.trip.model.TripRepository
import tw.gov.prilerix.trip.model2.Route

/**
 * The bus routes (route_list). The server lists each direction of a route on its own; a route is
 * shown once, and its schedule offers the directions.
 */
class BusRouteViewModel(private val repository: TripRepository) : BaseViewModel() {
    val routes = MutableLiveData<List<Route>>()

    fun loadRoutes() {
        disposables.add(repository.getRouteList()
            .map { it.body() ?: throw HttpException(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.res != 1) events.value = AppError.RequestError(it.msg.orEmpty(), ::loadRoutes)
                else routes.value = it.routeList.orEmpty().distinctBy { route -> route.routeId }
            }, {
                events.value = AppError.NetworkError(::loadRoutes)
            }))
    }

    /** The colour of a route group, as Home's route buttons take it. */
    fun lineColorOf(routeGroup: Int?) = when (routeGroup) {
        1 -> BusLineColor.GREEN
        2 -> BusLineColor.BROWN
        3 -> BusLineColor.ORANGE
        4 -> BusLineColor.BLUE
        5 -> BusLineColor.RED
        6 -> BusLineColor.YELLOW
        8 -> BusLineColor.URBAN
        else -> BusLineColor.OTHER
    }
}
