/*
 * Completes a Facebook sign-in on the app's backend. handleFacebookProfile turns the Graph JSON
 * into a FacebookInfo, saves the raw JSON in the repository, then calls the login endpoint. The
 * outcome is sent as events: loginSuccess true for res 1, false when the profile has no email,
 * errorMessage for other results, and a NetworkError with a retry when the request fails.
 */
package tw.gov.prilerix.trip.login;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;

import org.json.JSONObject;

import tw.gov.prilerix.trip.base.AppError;
import tw.gov.prilerix.trip.base.BaseViewModel;
import tw.gov.prilerix.trip.custom.SingleLiveEvent;
import tw.gov.prilerix.trip.model.TripRepository;
import tw.gov.prilerix.trip.model2.FacebookInfo;
import tw.gov.prilerix.trip.model2.LoginResponse;

public final class LoginViewModel extends BaseViewModel {
    private final TripRepository repository;
    private final SingleLiveEvent<Boolean> loginSuccess;
    /**
     * Holds the FacebookInfo built from the last accepted profile; only written in this class.
     */
    private final MutableLiveData<FacebookInfo> userProfile;
    private final SingleLiveEvent<String> errorMessage;

    public LoginViewModel(TripRepository repository) {
        super();
        this.repository = repository;
        loginSuccess = new SingleLiveEvent<>();
        userProfile = new MutableLiveData<>();
        errorMessage = new SingleLiveEvent<>();
    }

    private void loginByFacebook() {
        requestLogin();
    }

    /**
     * Static bridge that lets LoginByFacebookReference call the private loginByFacebook for
     * retries.
     */
    public static final void accessLoginByFacebook(LoginViewModel viewModel) {
        viewModel.loginByFacebook();
    }

    private void requestLogin() {
        // doOnSuccess sits after observeOn, so setValue runs on the main thread. It clears loading
        // only when a response arrives; the error path leaves loading as it was.
        getDisposables().add(repository.loginWithFacebook()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(response -> getLoading().setValue(Boolean.FALSE))
                .subscribe(response -> {
                    LoginResponse data = response.body();
                    // A null body (an HTTP error) shows the HTTP message, as the account requests do.
                    Integer res = data == null ? null : data.getRes();
                    // Only res 1 counts as success; for example, res 0 shows data.getMsg(), and a
                    // null body shows response.message().
                    if (res == null || res.intValue() != 1) {
                        getErrorMessage().setValue(data == null ? response.message() : data.getMsg());
                    } else {
                        getLoginSuccess().setValue(Boolean.TRUE);
                    }
                }, error -> {
                    if (error != null) {
                        // The retry action resends the same login request.
                        getEvents().setValue(new AppError.NetworkError(new LoginByFacebookReference(this)));
                    }
                }));
    }

    public final void handleFacebookProfile(JSONObject json) {
        try {
            // Without an email, login is reported as failed and no request is made.
            if (!json.has("email")) {
                loginSuccess.setValue(Boolean.FALSE);
                return;
            }
            // A missing picture, data or url key throws JSONException, and a malformed address
            // throws MalformedURLException. sneakyThrow rethrows both unchecked.
            String pictureUrl = json.getJSONObject("picture").getJSONObject("data").getString("url");
            URL profilePicUrl = new URL(pictureUrl);
            String name = json.getString("name");
            String email = json.getString("email");
            String picture = profilePicUrl.toString();
            String id = json.getString("id");
            FacebookInfo facebookInfo = new FacebookInfo(name, email, picture, id);
            userProfile.setValue(facebookInfo);
            // loginWithFacebook takes no arguments, so the profile reaches the repository only
            // through this save, which comes first.
            repository.saveFacebookUser(json);
            loginByFacebook();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Does nothing; LoginFragment calls it from initListeners.
     */
    public void onStart() {}

    public final SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    public final SingleLiveEvent<Boolean> getLoginSuccess() {
        return loginSuccess;
    }

    // rethrows checked JSON and URL exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
