package tw.gov.prilerix.trip.account.signup;

import androidx.lifecycle.MutableLiveData;

import tw.gov.prilerix.trip.base.BaseViewModel;
import tw.gov.prilerix.trip.custom.SingleLiveEvent;
import tw.gov.prilerix.trip.model.TripRepository;
import tw.gov.prilerix.trip.model2.SignupResponse;
import tw.gov.prilerix.trip.utils.StringUtilsKt;

/**
 * Shared by the sign-up steps (scoped to the activity): the email step keeps the email here, the
 * password step signs up with it. The password is sent as its MD5.
 */
public final class SignUpViewModel extends BaseViewModel {
    private final TripRepository repository;
    private final MutableLiveData<String> signUpEmail = new MutableLiveData<>();
    private final SingleLiveEvent<Boolean> signUpSuccess = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    public SignUpViewModel(TripRepository repository) {
        this.repository = repository;
    }

    public final void signUp(String password) {
        String email = signUpEmail.getValue();
        send(repository.signup(email, StringUtilsKt.toMD5(password)), SignupResponse::getRes, SignupResponse::getMsg,
                signUpSuccess, errorMessage, () -> signUp(password));
    }

    public final MutableLiveData<String> getSignUpEmail() {
        return signUpEmail;
    }

    public final SingleLiveEvent<Boolean> getSignUpSuccess() {
        return signUpSuccess;
    }

    public final SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }
}
