package tw.gov.prilerix.trip.fragment.account.login;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import tw.gov.prilerix.trip.base.AppError;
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
        getDisposables().add(repository.loginWithEmail(email, StringUtilsKt.toMD5(password))
                .doOnSubscribe(it -> getLoading().postValue(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response, error) -> {
                    getLoading().setValue(false);
                    if (error != null) {
                        // Retrying sends the same email and password again.
                        getEvents().setValue(new AppError.NetworkError(() -> {
                            login(email, password);
                            return Unit.INSTANCE;
                        }));
                        return;
                    }
                    LoginResponse data = response.body();
                    Integer res = data == null ? null : data.getRes();
                    if (res != null && res == 1) {
                        loginSuccess.setValue(true);
                    } else {
                        errorMessage.setValue(data == null ? response.message() : data.getMsg());
                    }
                }));
    }

    public final SingleLiveEvent<Boolean> getLoginSuccess() {
        return loginSuccess;
    }

    public final SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }
}
