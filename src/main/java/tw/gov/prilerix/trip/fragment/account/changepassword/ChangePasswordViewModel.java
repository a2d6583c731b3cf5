package tw.gov.prilerix.trip.fragment.account.changepassword;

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
        send(repository.changePassword(StringUtilsKt.toMD5(password)), ChangePasswordResponse::getRes, ChangePasswordResponse::getMsg,
                changeSuccess, errorMessage, () -> changePassword(password));
    }

    public final SingleLiveEvent<Boolean> getChangeSuccess() {
        return changeSuccess;
    }

    public final SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }
}
