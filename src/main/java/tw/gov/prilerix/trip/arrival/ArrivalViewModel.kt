package tw.gov.prilerix.trip.arrival

import tw.gov.prilerix.trip.base.BaseViewModel
import tw.gov.prilerix.trip.model.TripRepository

/** Skeleton: the screen's own issue completes it. */
class ArrivalViewModel(private val repository: TripRepository) : BaseViewModel()
