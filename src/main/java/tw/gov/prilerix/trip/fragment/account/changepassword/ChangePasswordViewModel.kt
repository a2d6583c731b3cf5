package tw.gov.prilerix.trip.fragment.account.changepassword

import tw.gov.prilerix.trip.base.BaseViewModel
import tw.gov.prilerix.trip.model.TripRepository

/** Skeleton: the screen's own issue completes it. */
class ChangePasswordViewModel(private val repository: TripRepository) : BaseViewModel()
