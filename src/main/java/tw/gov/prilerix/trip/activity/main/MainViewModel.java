package tw.gov.prilerix.trip.activity.main;

import androidx.lifecycle.o;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import j.y.d.j_2;

import tw.gov.prilerix.trip.base.BaseViewModel;
import tw.gov.prilerix.trip.model.TripRepository;
import tw.gov.prilerix.trip.model2.UserInfo;

/**
 * Exposes user info, message and login holders backed by the repository.
 */
public final class MainViewModel extends BaseViewModel {

    private final TripRepository repository;
    private final o<UserInfo> trips;
    private final o<String> message;
    private final o<String> login;

    public MainViewModel(TripRepository repository) {
        super();
        j_2.c(repository, "repository");
        this.repository = repository;
        this.trips = new o<>();
        new o<>();
        this.message = new o<>();
        this.login = new o<>();
    }

    /**
     * refreshTrips and loadTrips both push the repository's current user info into trips.
     */
    public void refreshTrips() {
        this.trips.l(this.repository.getUserInfo());
    }

    public final void loadTrips() {
        this.trips.l(this.repository.getUserInfo());
    }

    public final o<String> getMessage() {
        return this.message;
    }

    public final o<String> getLogin() {
        return this.login;
    }

    public final o<UserInfo> getTrips() {
        return this.trips;
    }

    /**
     * The Facebook session is closed only when a token exists. The repository then logs out, and
     * trips is reloaded so observers see the logged-out user info.
     */
    public final void logout() {
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }

        this.repository.logout();
        this.loadTrips();
    }
}
