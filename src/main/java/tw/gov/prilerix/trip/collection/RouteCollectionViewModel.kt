package tw.gov.prilerix.trip.collection

import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tw.gov.prilerix.trip.base.AppError
import tw.gov.prilerix.trip.base.BaseViewModel
import tw.gov.prilerix.trip.model.TripRepository
import tw.gov.prilerix.trip.model2.RouteCollectionResponse
import tw.gov.prilerix.trip.model2.Travel

/**
 * The user's saved places (collection) and saved routes (routeCollection): loads them, removes
 * one, and makes a saved route the trip again.
 */
class RouteCollectionViewModel(private val repository: TripRepository) : BaseViewModel() {
    val collections = MutableLiveData<List<CollectionData>>()
    val routes = MutableLiveData<List<Travel>>()

    fun getLanguage() = repository.getLanguage()

    fun loadCollections() {
        subscribe(repository.getCollection()) { collections.value = it.collectionList.orEmpty() }
    }

    /** Removes the place (collection_set, insert 0), then lists the places again. */
    fun removeCollection(data: CollectionData) {
        subscribe(repository.setCollection(data.type, data.id, 0).flatMap { repository.getCollection() }) {
            collections.value = it.collectionList.orEmpty()
        }
    }

    fun loadRoutes() {
        subscribe(repository.getRouteCollection()) { routes.value = it.toTravels() }
    }

    /** Removes the saved route; the reply is the saved routes left. */
    fun removeRoute(collectionId: Int) {
        subscribe(repository.setRouteCollection(collectionId)) { routes.value = it.toTravels() }
    }

    /** The saved route becomes the trip's start and end. */
    fun showRoute(travel: Travel) {
        repository.setTravelStart(travel.startName, travel.startLatLng!!, false)
        repository.setTravelEnd(travel.endName, travel.endLatLng!!, false)
    }

    private fun <T> subscribe(single: Single<T>, onSuccess: (T) -> Unit) {
        disposables.add(single
            .doOnSubscribe { loading.postValue(true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.value = false
                onSuccess(it)
            }, {
                loading.value = false
                events.value = AppError.Offline
            }))
    }

    /** A saved route's names come in the language asked for, so each stands for every language. */
    private fun RouteCollectionResponse.toTravels() = routeCollectionList.orEmpty().map {
        val start = it.departureName.orEmpty()
        val end = it.destinationName.orEmpty()
        Travel(
            false, false, Travel.Name(start, start, start), Travel.Name(end, end, end),
            Travel.Coordinate(it.departureLat?.toDouble() ?: 0.0, it.departureLng?.toDouble() ?: 0.0),
            Travel.Coordinate(it.destinationLat?.toDouble() ?: 0.0, it.destinationLng?.toDouble() ?: 0.0),
            it.collectionId
        )
    }
}
