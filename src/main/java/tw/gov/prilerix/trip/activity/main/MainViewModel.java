package tw.gov.prilerix.trip.activity.main;

import androidx.lifecycle.MutableLiveData;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import kotlin.jvm.internal.Intrinsics;

import tw.gov.prilerix.trip.base.BaseViewModel;
import tw.gov.prilerix.trip.model.TripRepository;
import tw.gov.prilerix.trip.model2.UserInfo;

/**
 * Exposes user info, message and login holders backed by the repository.
 */
public final class MainViewModel extends BaseViewModel {

    private final TripRepository repository;
    private final MutableLiveData<UserInfo> userInfo;
    private final MutableLiveData<String> message;
    private final MutableLiveData<String> login;

    public MainViewModel(TripRepository repository) {
        super();
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
        this.userInfo = new MutableLiveData<>();
        this.message = new MutableLiveData<>();
        this.login = new MutableLiveData<>();
    }

    /**
     * refreshUserInfo and loadUserInfo both push the repository's current user info into userInfo.
     */
    public void refreshUserInfo() {
        this.userInfo.setValue(this.repository.getUserInfo());
    }

    public final void loadUserInfo() {
        this.userInfo.setValue(this.repository.getUserInfo());
    }

    /**
     * After a login the drawer header shows the new user.
     */
    public final void onLogin() {
        this.loadUserInfo();
    }

    public final MutableLiveData<String> getMessage() {
        return this.message;
    }

    public final MutableLiveData<String> getLogin() {
        return this.login;
    }

    public final MutableLiveData<UserInfo> getUserInfo() {
        return this.userInfo;
    }

    /**
     * The Facebook session is closed only when a token exists. The repository then logs out, and
     * userInfo is reloaded so observers see the logged-out user info.
     */
    public final void logout() {
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }

        this.repository.logout();
        this.loadUserInfo();
    }
}
