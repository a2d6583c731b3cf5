package tw.gov.prilerix.trip.fragment.account.changepassword;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import tw.gov.prilerix.trip.base.AppError;
import tw.gov.prilerix.trip.base.BaseViewModel;
import tw.gov.prilerix.trip.custom.SingleLiveEvent;
import tw.gov.prilerix.trip.model.TripRepository;
import tw.gov.prilerix.trip.model2.ChangePasswordResponse;
import tw.gov.prilerix.trip.utils.StringUtilsKt;

/**
 * Sets a new password for the logged-in user, sent as its MD5. The outcome comes through
 * changeSuccess, errorMessage (the server's msg) or a network error event.
 */
public final class ChangePasswordViewModel extends BaseViewModel {
    private final TripRepository repository;
    private final SingleLiveEvent<Boolean> changeSuccess = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    public ChangePasswordViewModel(TripRepository repository) {
        this.repository = repository;
    }

    public final void changePassword(String password) {
        getDisposables().add(repository.changePassword(StringUtilsKt.toMD5(password))
                .doOnSubscribe(it -> getLoading().postValue(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response, error) -> {
                    getLoading().setValue(false);
                    if (error != null) {
                        getEvents().setValue(new AppError.NetworkError(() -> {
                            changePassword(password);
                            return Unit.INSTANCE;
                        }));
                        return;
                    }
                    ChangePasswordResponse data = response.body();
                    Integer res = data == null ? null : data.getRes();
                    if (res != null && res == 1) {
                        changeSuccess.setValue(true);
                    } else {
                        errorMessage.setValue(data == null ? response.message() : data.getMsg());
                    }
                }));
    }

    public final SingleLiveEvent<Boolean> getChangeSuccess() {
        return changeSuccess;
    }

    public final SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }
}
