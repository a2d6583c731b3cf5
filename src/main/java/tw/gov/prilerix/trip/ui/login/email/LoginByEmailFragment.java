/*
 * Runs the email sign-in page. A tap on the login button checks the typed email and password in
 * order and shows the first failure in a dialog. Input that passes every check closes the keyboard
 * and goes to LoginByEmailViewModel.login. The view model answers through four observed streams,
 * which become a MainViewModel login notice with navigation to Home, a message dialog, an AppError
 * dialog and the loading overlay. The forgot-password text pushes ForgetPasswordFragment over this
 * page.
 */
package tw.gov.prilerix.trip.ui.login.email;

import android.view.View;
import android.widget.EditText;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.account.forgetpassword.ForgetPasswordFragment;
import tw.gov.prilerix.trip.base.AppError;
import tw.gov.prilerix.trip.base.BaseFragment;
import tw.gov.prilerix.trip.base.FragmentExtensionsKt;
import tw.gov.prilerix.trip.detail.HomeFragment;
import tw.gov.prilerix.trip.fragment.account.login.LoginByEmailViewModel;
import tw.gov.prilerix.trip.utils.StringUtilsKt;
import tw.gov.prilerix.trip.utils.ViewExtensionsKt;

/**
 * Email login: email and password are checked here (the same rules as sign-up), then sent. A
 * login goes Home as LoginFragment does after Facebook; "forgot password" opens its page.
 */
public final class LoginByEmailFragment extends BaseFragment {
    public static final Companion Companion = new Companion();
    /**
     * Koin creates the view model on the first getValue, with no qualifier or parameters, and that
     * one instance serves both the click handlers and the observers.
     */
    private final Lazy<LoginByEmailViewModel> viewModelLazy =
            LifecycleOwnerExtKt.viewModel(this, Reflection.getOrCreateKotlinClass(LoginByEmailViewModel.class), null, null);

    private LoginByEmailViewModel getLoginViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_by_email_fragment;
    }

    @Override
    public void initObservers() {
        // requireView throws IllegalStateException when the fragment has no view, so this must run
        // after the layout is inflated.
        View view = requireView();
        EditText etEmail = view.findViewById(R.id.etEmail);
        EditText etPassword = view.findViewById(R.id.etPassword);
        ViewExtensionsKt.setThrottledClickListener(view.findViewById(R.id.btnLogin), it -> {
            String email = etEmail.getText().toString();
            String password = etPassword.getText().toString();
            String title = getString(R.string.alert_sign_in_error_title);
            // The checks run in this order and stop at the first failure, so an empty email gets
            // the empty-email message and not the format one; in AccountsTest, passwords of 5 and
            // 17 characters fail while 7 characters pass.
            if (email.isEmpty()) {
                getDialogController().showDetail(title, getString(R.string.alert_sign_in_error_email_empty));
            } else if (!StringUtilsKt.isEmailFormat(email)) {
                getDialogController().showDetail(title, getString(R.string.alert_sign_in_error_email_invaid));
            } else if (!StringUtilsKt.isPasswordValid(password)) {
                getDialogController().showDetail(title, getString(R.string.alert_password_invalid));
            } else {
                // The keyboard closes only when a request is sent; after a failed check it stays
                // open so the field can be corrected.
                FragmentExtensionsKt.closeKeyboard(this, it);
                getLoginViewModel().login(email, password);
            }
            return Unit.INSTANCE;
        });
        ViewExtensionsKt.setThrottledClickListener(view.findViewById(R.id.tvForgetPassword), it -> {
            FragmentExtensionsKt.addPage(this, ForgetPasswordFragment.Companion.newInstance());
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initViews() {
        // The emitted Boolean is not read. Each emission first tells MainViewModel about the
        // login, which AccountsTest sees refresh the drawer, then opens Home with toTopic.
        FragmentExtensionsKt.observe(this, getLoginViewModel().getLoginSuccess(), (Boolean success) -> {
            getMainViewModel().onLogin();
            FragmentExtensionsKt.toTopic(this, HomeFragment.Companion.newInstance());
            return Unit.INSTANCE;
        });
        FragmentExtensionsKt.observe(this, getLoginViewModel().getErrorMessage(), (String message) -> {
            // A null message becomes an empty string for the dialog.
            getDialogController().showDetail(getString(R.string.alert_sign_in_error_title), message == null ? "" : message);
            return Unit.INSTANCE;
        });
        FragmentExtensionsKt.observe(this, getLoginViewModel().getEvents(), (AppError error) -> {
            getDialogController().showError(error);
            return Unit.INSTANCE;
        });
        FragmentExtensionsKt.observe(this, getLoginViewModel().getLoading(), (Boolean loading) -> {
            // Boolean.TRUE.equals treats a null value as false, which hides the overlay.
            getLoadingViewController().setVisible(Boolean.TRUE.equals(loading));
            return Unit.INSTANCE;
        });
    }

    public static final class Companion {
        private Companion() {}

        public final LoginByEmailFragment newInstance() {
            return new LoginByEmailFragment();
        }
    }
}
