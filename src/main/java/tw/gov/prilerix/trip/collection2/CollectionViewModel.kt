package tw.gov.prilerix.trip.collection2

import tw.gov.prilerix.trip.base.BaseViewModel
import tw.gov.prilerix.trip.model.TripRepository

/** Skeleton: the screen's own issue completes it. */
class CollectionViewModel(private val repository: TripRepository) : BaseViewModel()
