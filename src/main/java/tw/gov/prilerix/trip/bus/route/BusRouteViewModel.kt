package tw.gov.prilerix.trip.bus.route

import tw.gov.prilerix.trip.base.BaseViewModel
import tw.gov.prilerix.trip.model.TripRepository

/** Skeleton: the screen's own issue completes it. */
class BusRouteViewModel(private val repository: TripRepository) : BaseViewModel()
