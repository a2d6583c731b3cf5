package tw.gov.prilerix.trip.bus.detail

import tw.gov.prilerix.trip.base.BaseViewModel
import tw.gov.prilerix.trip.model.TripRepository

/** Skeleton: the screen's own issue completes it. */
class BusScheduleViewModel(private val repository: TripRepository) : BaseViewModel()
