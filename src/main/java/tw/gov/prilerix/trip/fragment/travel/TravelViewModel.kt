/*
 * Loads the stored trip and turns it into a flat list of route rows for the screen, or into a
 * near-or-far location state. loadTravel works out the start and end points, then fetches the
 * route index and the navigation plans in parallel and merges them with buildUiTravels. In a
 * separate request it looks up the saved collection that matches the trip. selectTravel,
 * toggleSavedRoute and setArrivalReminder then act on that loaded state. Both travel and context
 * must be set before the route stream builds rows, and results arrive on the main thread.
 */
package tw.gov.prilerix.trip.fragment.travel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import tw.gov.prilerix.trip.base.AppError
import tw.gov.prilerix.trip.base.BaseViewModel
import tw.gov.prilerix.trip.custom.SingleLiveEvent
import tw.gov.prilerix.trip.model.TripRepository
import tw.gov.prilerix.trip.model2.ReminderSetResponse
import tw.gov.prilerix.trip.model2.RouteCollectionItem
import tw.gov.prilerix.trip.model2.RouteCollectionResponse
import tw.gov.prilerix.trip.model2.RouteIndexResponse
import tw.gov.prilerix.trip.model2.RouteNavigationItemList
import tw.gov.prilerix.trip.model2.Travel
import tw.gov.prilerix.trip.model2.NameMatchKt

class TravelViewModel(private val repository: TripRepository) : BaseViewModel() {
    /**
     * Posted instead of a route list: SoFar when no route exists, SoClose when the destination is
     * treated as already near.
     */
    sealed class LocationState {
        abstract val latLng: LatLng

        data class SoFar(override val latLng: LatLng) : LocationState()
        data class SoClose(override val latLng: LatLng) : LocationState()
    }

    /**
     * Assigned by loadTravel, and read later by toggleSavedRoute and findCollectionId; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var travel: Travel

    /**
     * Flat rows in display order: per route a Header then a Footer, followed by all Landmark rows;
     * Body rows appear only under an expanded Header.
     */
    val uiTravels = MutableLiveData<List<RouteItem>>()
    val travelState = MutableLiveData<LocationState>()
    val bookingResult = SingleLiveEvent<ReminderSetResponse>()
    /**
     * Id of the saved collection entry matching this trip, or null when none was found;
     * toggleSavedRoute picks its branch by this value.
     */
    val collectionId = MutableLiveData<Int>()

    /**
     * Must be assigned before loadTravel's route stream emits, because buildUiTravels passes it to
     * every localized name lookup.
     */
    lateinit var context: Context

    /**
     * Returns without emitting anything when no trip is stored or when a fixed start or end point
     * is missing; a current-location flag uses the last known location instead.
     */
    override fun loadTravel() {
        this.travel = repository.getTravel()
            ?: return

        val startLatlng = if (travel.isStartCurrentLocation) {
            repository.getLastLocation()
        } else {
            travel.startLatLng
                ?: return
        }

        val endLatlng = if (travel.isEndCurrentLocation) {
            repository.getLastLocation()
        } else {
            travel.endLatLng
                ?: return
        }

        // zip pairs the first item of each source, so rows are built only when both responses are
        // in; an error from either goes to the error branch.
        val disposable = Flowable.zip(
            repository.getRouteIndex(endLatlng),
            repository.getRouteNavigation(startLatlng, endLatlng),
            BiFunction { routeIndex: RouteIndexResponse, navigationList: RouteNavigationItemList ->
                buildUiTravels(routeIndex, navigationList)
            })
            .doOnSubscribe {
                loading.postValue(true)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // When no route takes longer than the threshold, the destination counts as close by
                val isSoClose = it.filterIsInstance<RouteItem.Header>().all { it.time <= 10 }
                // An empty row list has no headers, so all() is true and it also counts as close.
                // Example: header times 8 and 10 give SoClose, while 8 and 12 publish the rows.
                if (isSoClose) {
                    this.travelState.postValue(LocationState.SoClose(endLatlng))
                } else {
                    this.uiTravels.value = it
                }
                loading.postValue(false)
            }, {
                loading.postValue(false)
                // Route-specific exceptions become location states; any other failure is reported
                // as offline.
                when (it) {
                    is TripRepository.RouteNotFoundException -> {
                        travelState.postValue(LocationState.SoFar(endLatlng))
                    }
                    is TripRepository.EmptyRouteException -> {
                        travelState.postValue(LocationState.SoClose(endLatlng))
                    }
                    else -> {
                        events.value = AppError.Offline
                    }
                }
            })
        disposables.add(disposable)

        // Runs independently of the route request; its errors are swallowed and leave collectionId
        // unchanged.
        val collectionDisposable = repository.getRouteCollection()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                collectionId.value = findCollectionId(it.routeCollectionList)
            }, {})
        disposables.add(collectionDisposable)
    }

    /**
     * Either updates the existing collection entry or saves the trip as a new one; both paths
     * re-derive collectionId from the returned list, so it follows the server's state afterwards.
     */
    fun toggleSavedRoute() {
        val onResponse: (RouteCollectionResponse) -> Unit = {
            loading.postValue(false)
            collectionId.value = findCollectionId(it.routeCollectionList)
        }
        val onError: (Throwable) -> Unit = {
            loading.postValue(false)
            events.value = AppError.Offline
        }

        val planId = collectionId.value
        if (planId != null) {
            val disposable = repository.setRouteCollection(planId)
                .doOnSubscribe {
                    loading.postValue(true)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResponse, onError)
            disposables.add(disposable)
        } else {
            // Saving a new entry needs a logged-in user; otherwise only a NotLoginError event is
            // sent and no request is made.
            if (repository.isLoggedIn()) {
                val disposable = repository.setRouteTravel(travel)
                    .doOnSubscribe {
                        loading.postValue(true)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onResponse, onError)
                disposables.add(disposable)
            } else {
                events.value = AppError.NotLoginError {}
            }
        }
    }

    /**
     * Rebuilds the rows so that the chosen header toggles and every other header collapses, so at
     * most one route is ever expanded. Example: with route 0 expanded, selecting route 1 collapses
     * 0 and inserts route 1's bodies right after its header.
     */
    fun selectTravel(uiTravel: RouteItem.Header) {
        val newUiTravels = mutableListOf<RouteItem>()

        uiTravels.value?.forEach {
            when {
                it is RouteItem.Header -> {
                    // Positional copy that changes only isExpanded, which is true just for the
                    // matching index when it was collapsed before.
                    val newItem = it.copy(it.startStop, it.endStop, it.time, it.index, it.index == uiTravel.index && !it.isExpanded, it.body)
                    newUiTravels += newItem
                    if (newItem.isExpanded) {
                        newUiTravels.addAll(newItem.body)
                    }
                }
                // Old Body rows are dropped here and re-added only after the newly expanded
                // header.
                it is RouteItem.Body -> Unit
                else -> newUiTravels += it
            }
        }

        uiTravels.value = newUiTravels
    }

    /**
     * A failed HTTP response becomes an error and is reported as Unknown. A successful one whose
     * resCode is not 0, or whose body is null (null != 0), becomes a RequestError carrying msg, or
     * an empty message.
     */
    fun setArrivalReminder(footer: RouteItem.Footer) {
        val disposable: Disposable = repository.addReminder(
                null,
                footer.stopName,
                footer.endStopLatlng,
                footer.routeName
            )
            .toFlowable()
            .flatMap {
                if (it.isSuccessful) {
                    Flowable.just(it.body())
                } else {
                    Flowable.error<ReminderSetResponse>(Exception(""))
                }
            }
            .doOnSubscribe {
                loading.postValue(true)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it?.resCode != 0) {
                    val errorMessage = it?.msg ?: ""
                    events.value = AppError.RequestError(errorMessage) {}
                } else {
                    bookingResult.value = it
                }
                loading.postValue(false)
            }, {
                events.postValue(AppError.Unknown)
                loading.postValue(false)
            })

        disposables.add(disposable)
    }

    /**
     * Returns the id of the first saved entry whose names match and whose coordinates equal the
     * trip's; missing latitude or longitude values count as 0.0. Returns null for a null list or
     * when no entry matches.
     */
    private fun findCollectionId(collectionList: List<RouteCollectionItem>?): Int? {
        return collectionList
            ?.find {
                val start = travel.startName
                val end = travel.endName

                start != null && NameMatchKt.matches(start, it.departureName)
                        && end != null && NameMatchKt.matches(end, it.destinationName)
                        && travel.startCoordinate == Travel.Coordinate(
                    it.departureLat?.toDouble()
                        ?: 0.0, it.departureLng?.toDouble() ?: 0.0
                )
                        && travel.endCoordinate == Travel.Coordinate(
                    it.destinationLat?.toDouble() ?: 0.0,
                    it.destinationLng?.toDouble() ?: 0.0
                )
            }
            ?.collectionId
    }

    /**
     * Returns an empty list when either response is null. Each plan keeps steps at even indices,
     * and the entry before a step holds, at position 0, the name that step departs from. Example:
     * a plan of 5 entries gives steps 0, 2 and 4 as Body indices 0, 1 and 2, using
     * transType[0..2]; step 4 departs from plan[3][0].
     */
    private fun buildUiTravels(routeIndex: RouteIndexResponse?, navigationList: RouteNavigationItemList?): List<RouteItem> {
        if (routeIndex == null || navigationList == null) {
            return emptyList()
        }

        val newUiTravels = mutableListOf<RouteItem>()

        navigationList.forEachIndexed { i, navigationItem ->
            val uiPlanList = mutableListOf<RouteItem.Body>()

            navigationItem.plan.forEachIndexed { index, step ->
                if (index % 2 == 0) {
                    val from = if (index == 0) {
                        this@TravelViewModel.travel.getLocalizedStartName(
                            context,
                            repository.getLanguage()
                        )
                            .orEmpty()
                    } else {
                        navigationItem.plan[index - 1][0]
                    }
                    // transType has one entry per step, so it is indexed by half the plan index.
                    val moveType = when (navigationItem.transType[index / 2]) {
                        "bus" -> RouteItem.MoveType.BUS
                        else -> RouteItem.MoveType.WALK
                    }
                    // Replaces the start and end placeholders in each instruction line, then joins
                    // the lines with a space and a newline. The last line keeps a trailing space:
                    // ["a","b"] becomes "a \nb ".
                    val planText = step.mapIndexed { lineIndex, instruction ->
                            instruction
                                .replace(
                                    "{start}",
                                    this@TravelViewModel.travel.getLocalizedStartName(
                                        context,
                                        repository.getLanguage()
                                    ) ?: navigationItem.start
                                )
                                .replace(
                                    "{end}",
                                    this@TravelViewModel.travel.getLocalizedEndName(
                                        context,
                                        repository.getLanguage()
                                    ) ?: navigationItem.end
                                ) + " " + if (lineIndex != step.size - 1) "\n" else ""
                        }
                        .joinToString("")
                    // Bodies start collapsed; they are stored inside their Header and enter the
                    // flat list only through selectTravel.
                    uiPlanList += RouteItem.Body(index / 2, from, moveType, planText, false)
                }
            }

            // Build last walking step to destination
            uiPlanList += RouteItem.Body(
                0,
                this@TravelViewModel.travel.getLocalizedEndName(
                    context,
                    repository.getLanguage()
                ) ?: navigationItem.end,
                RouteItem.MoveType.WALK,
                "",
                true
            )

            newUiTravels += RouteItem.Header(
                this@TravelViewModel.travel.getLocalizedStartName(
                    context,
                    repository.getLanguage()
                ) ?: navigationItem.start,
                this@TravelViewModel.travel.getLocalizedEndName(
                    context,
                    repository.getLanguage()
                ) ?: navigationItem.end,
                navigationItem.time,
                i,
                false,
                uiPlanList
            )
            // The footer's route name is the last transCarInfo entry other than "-1", or empty
            // when there is none; a missing trip end point falls back to (0,0).
            newUiTravels += RouteItem.Footer(
                navigationItem.end,
                this@TravelViewModel.travel.endLatLng ?: LatLng(0.0, 0.0),
                navigationItem.transCarInfo.findLast { it != "-1" }.orEmpty()
            )
        }

        // The type (1, 2 or 3) tells the three lists apart. The first and last flags are set within each
        // list.
        routeIndex.landmarkList?.forEachIndexed { i, item ->
            newUiTravels += RouteItem.Landmark(
                i == 0,
                i == routeIndex.landmarkList!!.size - 1,
                false,
                false,
                item.name.orEmpty(),
                item.imagePath.orEmpty(),
                1,
                item.landmarkId ?: 0
            )
        }

        routeIndex.diningList?.forEachIndexed { i, item ->
            newUiTravels += RouteItem.Landmark(
                i == 0,
                i == routeIndex.diningList!!.size - 1,
                false,
                false,
                item.name.orEmpty(),
                item.imagePath.orEmpty(),
                2,
                item.diningId ?: 0
            )
        }

        // After this last list, the first and last Landmark of the whole row list also get the
        // flags, on top of the flags set within each list.
        routeIndex.minsueList?.forEachIndexed { i, item ->
            newUiTravels += RouteItem.Landmark(
                i == 0,
                i == routeIndex.minsueList!!.size - 1,
                false,
                false,
                item.name.orEmpty(),
                item.imagePath.orEmpty(),
                3,
                item.minsueId ?: 0
            )
        }

        (newUiTravels.firstOrNull { it is RouteItem.Landmark } as RouteItem.Landmark?)?.isFirstItem = true
        (newUiTravels.lastOrNull { it is RouteItem.Landmark } as RouteItem.Landmark?)?.isLastItem = true

        return newUiTravels
    }

}
