/*
 * Shows the login screen with Facebook, email and sign-up buttons and reacts to what
 * LoginViewModel publishes. For Facebook, a tap shows the wait view and clicks a hidden
 * LoginButton. The SDK result reaches callbackManager through onActivityResult; on success a Graph
 * request fetches the profile and hands its JSON to handleFacebookProfile, which calls the login
 * endpoint. A true loginSuccess then tells the main view model and switches to HomeFragment, while
 * errors open a dialog or the shared error controller. Views are found through a per-view cache
 * that is emptied when the view is destroyed.
 */
package tw.gov.prilerix.trip.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.AppError;
import tw.gov.prilerix.trip.base.BaseFragment;
import tw.gov.prilerix.trip.base.FragmentExtensionsKt;
import tw.gov.prilerix.trip.detail.HomeFragment;
import tw.gov.prilerix.trip.ui.login.email.LoginByEmailFragment;
import tw.gov.prilerix.trip.account.signup.SignUpEmailFragment;
import tw.gov.prilerix.trip.utils.ViewExtensionsKt;

public final class LoginFragment extends BaseFragment {
    public static final Companion Companion = new Companion();
    /**
     * Maps view ids to found views; filled lazily by findCachedViewById and cleared in
     * onDestroyView so views of a destroyed hierarchy are not returned.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Resolved through Koin on first access, with no qualifier or parameters.
     */
    private final Lazy<LoginViewModel> viewModelLazy = LazyKt.lazy(new ViewModelInit(this, null, null));
    /**
     * Receives the activity results forwarded by onActivityResult; the Facebook login callback is
     * registered on it.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    /**
     * Static accessor used by the Graph request callback to reach the lazily created view model.
     */
    public static final LoginViewModel accessLoginViewModel(LoginFragment fragment) {
        return fragment.getLoginViewModel();
    }

    private LoginViewModel getLoginViewModel() {
        return viewModelLazy.getValue();
    }

    /**
     * Hides the wait view shown when the Facebook button was tapped; used on cancel and on error.
     */
    private void resetLoginState() {
        FragmentExtensionsKt.showWaitView(this, false);
    }

    /**
     * Asks the Graph "me" endpoint, with the current access token, for name, id, email, gender,
     * cover and a large picture. The callback runs later and passes the JSON to the view model,
     * which needs email, name, id and picture.data.url.
     */
    private void fetchFacebookProfile() {
        GraphRequest graphRequest = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                (json, response) -> accessLoginViewModel(LoginFragment.this).handleFacebookProfile(json));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "name,id,email,gender,cover,picture.type(large)");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
    }

    private void setupEmailLogin(View view) {
        ViewExtensionsKt.setThrottledClickListener(view, it -> {
            FragmentExtensionsKt.addPage(LoginFragment.this, LoginByEmailFragment.Companion.newInstance());
            return Unit.INSTANCE;
        });
    }

    private void setupFacebookLogin(View view) {
        // The SDK button is never added to the layout; the visible button drives it through
        // performClick. setFragment makes the login result come back to this fragment's
        // onActivityResult.
        final LoginButton button = new LoginButton(getContext());
        button.setReadPermissions(Arrays.asList("email", "public_profile"));
        button.setFragment(this);
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Success does not hide the wait view here; it goes straight on to the profile
                // request.
                fetchFacebookProfile();
            }

            @Override
            public void onCancel() {
                resetLoginState();
            }

            @Override
            public void onError(FacebookException exception) {
                resetLoginState();
            }
        });
        ViewExtensionsKt.setThrottledClickListener(view, it -> {
            FragmentExtensionsKt.showWaitView(LoginFragment.this, true);
            // Starts the SDK login flow with the email and public_profile read permissions set
            // above.
            button.performClick();
            return Unit.INSTANCE;
        });
    }

    private void setupSignUp(View view) {
        ViewExtensionsKt.setThrottledClickListener(view, it -> {
            FragmentExtensionsKt.addPage(LoginFragment.this, SignUpEmailFragment.Companion.newInstance());
            return Unit.INSTANCE;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_fragment;
    }

    @Override
    public void initListeners() {
        // onStart is empty in LoginViewModel, so this call only forces the lazy view model to be
        // created.
        getLoginViewModel().onStart();
    }

    @Override
    public void initObservers() {
        // Wires the three buttons. This needs the fragment's view, since findCachedViewById
        // returns null without it.
        Button btnLoginByFaceBook = (Button) findCachedViewById(R.id.btnLoginByFaceBook);
        setupFacebookLogin(btnLoginByFaceBook);
        Button loginByEmail = (Button) findCachedViewById(R.id.loginByEmail);
        setupEmailLogin(loginByEmail);
        Button btnSignUp = (Button) findCachedViewById(R.id.btnSignUp);
        setupSignUp(btnSignUp);
    }

    @Override
    public void initViews() {
        // true notifies the main view model and replaces the screen with HomeFragment; false, sent
        // when the profile has no email, does nothing here. null throws.
        FragmentExtensionsKt.observe(this, getLoginViewModel().getLoginSuccess(), (Boolean success) -> {
            if (success == null) {
                throw new NullPointerException();
            }
            if (success) {
                getMainViewModel().onLogin();
                FragmentExtensionsKt.toTopic(LoginFragment.this, HomeFragment.Companion.newInstance());
            }
            return Unit.INSTANCE;
        });
        // Shows the server's msg, or the HTTP message for an empty body, under the sign-in error
        // title. It is skipped when the fragment has no context.
        FragmentExtensionsKt.observe(this, getLoginViewModel().getErrorMessage(), (String message) -> {
            Context context = getContext();
            if (context != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(getString(R.string.alert_sign_in_error_title));
                builder.setMessage(message);
                builder.create().show();
            }
            return Unit.INSTANCE;
        });
        FragmentExtensionsKt.observe(this, getLoginViewModel().getEvents(), (AppError error) -> {
            getDialogController().showError(error);
            return Unit.INSTANCE;
        });
        FragmentExtensionsKt.observe(this, getLoginViewModel().getLoading(), (Boolean loading) -> {
            // Only an explicit TRUE shows the loading view; false and null hide it.
            getLoadingViewController().setVisible(Boolean.TRUE.equals(loading));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result first, so the Facebook SDK can finish its login and fire the
        // registered callback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views of the destroyed hierarchy; the next view gets them found again.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap<Integer, View> cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {}

        public static LoginFragment newInstance() {
            return new LoginFragment();
        }
    }
}
