package tw.gov.prilerix.trip.collection

import tw.gov.prilerix.trip.base.BaseViewModel
import tw.gov.prilerix.trip.model.TripRepository

/** Skeleton: the screen's own issue completes it. */
class RouteCollectionViewModel(private val repository: TripRepository) : BaseViewModel()
