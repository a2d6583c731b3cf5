/*
 * Exercises the drawer's account flows in MainActivity under Robolectric: email login and its
 * checks, login from a Facebook profile, sign-up, forgot password, change password and sign-out. A
 * TripServer started once for the class answers the app's requests. Each test opens the app
 * through TestApp.startAtHome and moves between pages with the private step helpers. It waits with
 * waitFor for server answers, then asserts on the top page, the drawer, the latest dialog or the
 * saved preferences. Server failures are produced by running steps inside TestApp.replying with
 * HTTP status 500.
 */
package tw.gov.prilerix.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.gov.prilerix.trip.TestApp.dialogMessage;
import static tw.gov.prilerix.trip.TestApp.waitFor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.facebook.internal.FacebookInitProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.TripServer;
import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.account.forgetpassword.ForgetPasswordFragment;
import tw.gov.prilerix.trip.account.signup.SignUpPasswordFragment;
import tw.gov.prilerix.trip.activity.main.MainActivity;
import tw.gov.prilerix.trip.detail.HomeFragment;
import tw.gov.prilerix.trip.fragment.login.changepassword.ChangePasswordFragment;
import tw.gov.prilerix.trip.login.LoginFragment;
import tw.gov.prilerix.trip.ui.login.email.LoginByEmailFragment;

/**
 * The account jobs from the drawer, against the stand-in server (its accounts: amy@example.com /
 * secret1, ben@example.com / secret2 with Facebook id 10002; only Ben's password is changed).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * A Facebook profile in the form handleFacebookProfile takes: id, name, email, and a picture
     * URL nested under picture.data. Its id matches the Facebook id the class comment gives for
     * the second account.
     */
    private static final String BEN_PROFILE = "{\"id\":\"10002\",\"name\":\"Ben\",\"email\":\"ben@example.com\","
            + "\"picture\":{\"data\":{\"url\":\"https://example.com/ben.png\"}}}";
    /**
     * Static so the class-level start and stop share it; the replying tests overwrite it with the
     * server TestApp.replying returns, which stopServer then stops.
     */
    private static TripServer server;
    private MainActivity activity;
    /**
     * JUnit makes a new instance for each test, so these fields read the application Robolectric
     * set up for that test.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before the application starts: it makes the API client.
        server = TestApp.pointAppAt(TripServer.start(0, TestApp.morning()));
    }

    @AfterClass
    public static void stopServer() {
        TestApp.stopServer(server);
    }

    @Before
    public void atChihkanTower() {
        // Home has its stop, so it shows no error dialog of its own.
        TestApp.lastLocation("22.9973", "120.2026");
    }

    @Before
    public void startFacebook() {
        // What Android does before the application starts: the manifest's provider starts the
        // Facebook SDK with the manifest's app id. Robolectric starts no providers by itself.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
    }

    @After
    public void stopKoin() {
        // Koin's global context outlives each test's application, so it is stopped before the next
        // test starts its own.
        GlobalContextKt.stopKoin();
    }

    @Test
    public void emailLoginGoesHomeAsTheUser() {
        openEmailLogin();
        login("amy@example.com", "secret1");
        // Login answers asynchronously, so the test waits until Home replaces the email page.
        waitFor(() -> page() instanceof HomeFragment);

        // After email login, the drawer's name line shows the account's email.
        assertEquals("amy@example.com", text(activity.findViewById(R.id.tvUserName)));
        assertEquals(app.getString(R.string.nav_logout), text(activity.findViewById(R.id.tvLogin)));
        // An email account may change its password.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.changePassword).getVisibility());
    }

    @Test
    public void emailLoginRules() {
        openEmailLogin();
        // Every case before the last one fails a local check and shows its dialog at once, so
        // these need no waitFor.
        login("", "secret1");
        assertEquals(app.getString(R.string.alert_sign_in_error_email_empty), dialogMessage());
        login("amy@example", "secret1");
        assertEquals(app.getString(R.string.alert_sign_in_error_email_invaid), dialogMessage());
        login("amy@example.com", "12345");
        assertEquals(app.getString(R.string.alert_password_invalid), dialogMessage());
        // A 17-character password fails too, so the rule has an upper bound as well as a lower
        // one.
        login("amy@example.com", "12345678901234567");
        assertEquals(app.getString(R.string.alert_password_invalid), dialogMessage());
        // These pass every local check; the server's rejection arrives later, and the page stays
        // on the email login.
        login("amy@example.com", "secret9");
        waitFor(() -> "Wrong email or password".equals(dialogMessage()));
        assertEquals("Wrong email or password", dialogMessage());
        assertTrue(page() instanceof LoginByEmailFragment);
    }

    @Test
    public void facebookProfileLogsIn() throws Exception {
        // The Facebook SDK started from the manifest's app id, or LoginFragment would not open.
        LoginFragment login = openLogin();
        // The Facebook login dialog is skipped: the profile JSON goes straight to the view model
        // that LoginFragment holds.
        LoginFragment.accessLoginViewModel(login).handleFacebookProfile(new JSONObject(BEN_PROFILE));
        waitFor(() -> page() instanceof HomeFragment);

        // Here the drawer shows the profile's name, where email login shows the email.
        assertEquals("Ben", text(activity.findViewById(R.id.tvUserName)));
        // The change-password entry is hidden after Facebook login.
        assertEquals(View.GONE, activity.findViewById(R.id.changePassword).getVisibility());
    }

    @Test
    public void signUpReturnsToTheLoginPage() {
        openSignUp("new@example.com");
        signUp("newpass1", "newpass1");
        waitFor(() -> page() instanceof LoginFragment);

        assertEquals(app.getString(R.string.sign_up_success), dialogMessage());
        // Every page pushed during sign-up has been popped, leaving no back-stack entries under
        // the login page.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void signUpRules() {
        openSignUp("amy@example.com");
        signUp("newpass1", "newpass2");
        // Mismatched passwords are caught locally, before any request is made.
        assertEquals(app.getString(R.string.alert_password_not_match), dialogMessage());
        signUp("newpass1", "newpass1");
        // The first account's address passes the local checks, but the server answers that it is
        // already registered, and the page stays on the password step.
        waitFor(() -> "This email is already registered".equals(dialogMessage()));
        assertEquals("This email is already registered", dialogMessage());
        assertTrue(page() instanceof SignUpPasswordFragment);
    }

    @Test
    public void forgotPasswordRetriesAfterANetworkFailureThenSends() {
        openEmailLogin();
        click(view(R.id.tvForgetPassword));
        assertTrue(page() instanceof ForgetPasswordFragment);
        // The active network is kept so it can be restored, then cleared so the app sees no
        // connection.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        type(R.id.etEmail, "amy@example.com");
        click(view(R.id.btnSend));
        // The send fails with the network-unreachable dialog; once the network is back, that
        // dialog's positive button sends again.
        waitFor(() -> app.getString(R.string.alert_network_unreachable_content).equals(dialogMessage()));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> app.getString(R.string.forgetpw_send).equals(text(view(R.id.tvPassword))));

        // A sent request swaps the page's title and description texts and hides the email entry.
        assertEquals(app.getString(R.string.forgetpw_confirm), text(view(R.id.tvPasswordDesc)));
        assertEquals(View.GONE, view(R.id.llKeyInEmail).getVisibility());
    }

    @Test
    public void forgotPasswordAnsweredWithAnHttpErrorShowsItsDialog() throws Exception {
        openEmailLogin();
        click(view(R.id.tvForgetPassword));
        type(R.id.etEmail, "amy@example.com");
        // The dialog present beforehand is kept so that the wait below ends only when a new one
        // appears.
        Dialog before = ShadowDialog.getLatestDialog();
        server = TestApp.replying(server, 500, "", () -> {
            click(view(R.id.btnSend));
            waitFor(() -> ShadowDialog.getLatestDialog() != before);
        });

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // On this page an HTTP 500 with an empty body gives a dialog with an empty message, while
        // the Facebook login below shows the status text instead.
        assertEquals("", dialogMessage());
        assertTrue(page() instanceof ForgetPasswordFragment);
    }

    @Test
    public void facebookLoginAnsweredWithAnHttpErrorShowsItsMessage() throws Exception {
        LoginFragment login = openLogin();
        JSONObject profile = new JSONObject(BEN_PROFILE);
        Dialog before = ShadowDialog.getLatestDialog();
        server = TestApp.replying(server, 500, "", () -> {
            LoginFragment.accessLoginViewModel(login).handleFacebookProfile(profile);
            waitFor(() -> ShadowDialog.getLatestDialog() != before);
        });

        assertEquals("Internal Server Error", dialogMessage());
        assertTrue(page() instanceof LoginFragment);
    }

    @Test
    public void changePasswordShowsTheResult() {
        // Change password needs a logged-in user, which is set up through saved preferences before
        // the app starts.
        loggedInAsBen();
        click(activity.findViewById(R.id.changePassword));
        assertTrue(page() instanceof ChangePasswordFragment);

        type(R.id.etPassword, "newpass1");
        type(R.id.etPasswordConfirm, "newpass1");
        click(view(R.id.btnSend));
        waitFor(() -> app.getString(R.string.change_password_success).equals(dialogMessage()));
        assertEquals(app.getString(R.string.change_password_success), dialogMessage());
    }

    @Test
    public void signOutAfterConfirmingGoesHomeLoggedOut() {
        loggedInAsBen();
        // Once logged in, the drawer's login entry signs out, but only after the positive button
        // of its confirmation dialog.
        click(activity.findViewById(R.id.login));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> page() instanceof HomeFragment);

        assertEquals(app.getString(R.string.nav_login), text(activity.findViewById(R.id.tvLogin)));
        assertEquals(app.getString(R.string.nav_header), text(activity.findViewById(R.id.tvUserName)));
        // Signing out removes the saved user.
        assertEquals(null, preferences.getString("user", null));
    }

    // ---- steps

    private void loggedInAsBen() {
        // The stand-in takes an empty token for the user id.
        preferences.edit().putString("user",
                "{\"id\":2,\"token\":\"\",\"name\":\"Ben\",\"email\":\"ben@example.com\",\"loginType\":1}").commit();
        // commit writes synchronously, so the saved user is already there when startAtHome starts
        // the app.
        activity = TestApp.startAtHome();
    }

    /** Home, then the drawer's sign-in entry. */
    private LoginFragment openLogin() {
        activity = TestApp.startAtHome();
        click(activity.findViewById(R.id.login));
        // The cast fails with ClassCastException if the drawer entry opened anything other than
        // LoginFragment.
        return (LoginFragment) page();
    }

    private void openEmailLogin() {
        openLogin();
        click(view(R.id.loginByEmail));
        assertTrue(page() instanceof LoginByEmailFragment);
    }

    private void login(String email, String password) {
        type(R.id.etEmail, email);
        type(R.id.etPassword, password);
        click(view(R.id.btnLogin));
    }

    private void openSignUp(String email) {
        openLogin();
        // Sign-up takes the email on its first page and the passwords on the page that btnNext
        // opens.
        click(view(R.id.btnSignUp));
        type(R.id.etEmail, email);
        click(view(R.id.btnNext));
        assertTrue(page() instanceof SignUpPasswordFragment);
    }

    private void signUp(String password, String confirmation) {
        type(R.id.etPassword, password);
        type(R.id.etPasswordConfirm, confirmation);
        click(view(R.id.btnSignUp));
    }

    /** The page on top of the container. */
    private Fragment page() {
        // Returns whichever fragment currently sits in R.id.container, or null when the container
        // is empty.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View view(int id) {
        // requireView throws when the page has no view yet.
        return page().requireView().findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        waitFor(() -> true);
    }

    /** Clicks after the 500 ms in which a button ignores a repeated click. */
    private void click(View view) {
        try {
            // 510 ms clears the 500 ms window with 10 ms to spare, so each click costs about half
            // a second.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            // An interruption fails the test, so no caller has to declare InterruptedException.
            throw new AssertionError(e);
        }
        view.performClick();
        waitFor(() -> true);
    }

    private static String text(View view) {
        // Throws ClassCastException when the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
