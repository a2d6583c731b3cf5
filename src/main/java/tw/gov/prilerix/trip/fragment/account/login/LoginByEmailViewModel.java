package tw.gov.prilerix.trip.fragment.account.login;

import tw.gov.prilerix.trip.base.BaseViewModel;
import tw.gov.prilerix.trip.custom.SingleLiveEvent;
import tw.gov.prilerix.trip.model.TripRepository;
import tw.gov.prilerix.trip.model2.LoginResponse;
import tw.gov.prilerix.trip.utils.StringUtilsKt;

/**
 * Logs in with an email account. The password goes to the server as its MD5; the outcome comes
 * through loginSuccess, errorMessage (the server's msg) or a network error event.
 */
public final class LoginByEmailViewModel extends BaseViewModel {
    private final TripRepository repository;
    private final SingleLiveEvent<Boolean> loginSuccess = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    public LoginByEmailViewModel(TripRepository repository) {
        this.repository = repository;
    }

    public final void login(String email, String password) {
        // Retrying sends the same email and password again.
        send(repository.loginWithEmail(email, StringUtilsKt.toMD5(password)), LoginResponse::getRes, LoginResponse::getMsg,
                loginSuccess, errorMessage, () -> login(email, password));
    }

    public final SingleLiveEvent<Boolean> getLoginSuccess() {
        return loginSuccess;
    }

    public final SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }
}
