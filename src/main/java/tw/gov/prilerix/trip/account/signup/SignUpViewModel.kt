package tw.gov.prilerix.trip.account.signup

import androidx.lifecycle.MutableLiveData
import tw.gov.prilerix.trip.base.BaseViewModel
import tw.gov.prilerix.trip.model.TripRepository

/** Skeleton: the screen's own issue completes it. The email step keeps the email here. */
class SignUpViewModel(private val repository: TripRepository) : BaseViewModel() {
    val signUpEmail = MutableLiveData<String>()
}
