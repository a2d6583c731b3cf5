/*
 * Collects the password and its confirmation, checks them when the sign-up button is tapped, and
 * hands the password to the SignUpViewModel it shares with the activity, which signs up with the
 * email stored there. Results come back through four observed streams. Success shows a dialog and
 * pops two pages, a server message or an AppError shows a dialog, and the loading flag drives the
 * loading view. The click listener is set in initObservers and the observers in initViews, so both
 * hooks must run for the page to work.
 */
package tw.gov.prilerix.trip.account.signup;

import android.view.View;
import android.widget.EditText;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.AppError;
import tw.gov.prilerix.trip.base.BaseFragment;
import tw.gov.prilerix.trip.base.FragmentExtensionsKt;
import tw.gov.prilerix.trip.utils.StringUtilsKt;
import tw.gov.prilerix.trip.utils.ViewExtensionsKt;

/**
 * Second sign-up step: the password and its confirmation, then sign-up with the email kept by
 * the email step in the activity's SignUpViewModel. On success the user is told and both steps
 * close, back to the login page.
 */
public final class SignUpPasswordFragment extends BaseFragment {
    public static final Companion Companion = new Companion();
    /**
     * Scoped through requireActivity, so the email step and this page get the same view model
     * instance and the email set earlier is still there.
     */
    private final Lazy<SignUpViewModel> sharedViewModelLazy =
            FragmentExtKt.sharedViewModel(this, Reflection.getOrCreateKotlinClass(SignUpViewModel.class), null, this::requireActivity, null);

    private SignUpViewModel getSharedViewModel() {
        return sharedViewModelLazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sign_up_password_fragment;
    }

    @Override
    public void initObservers() {
        View view = requireView();
        EditText etPassword = view.findViewById(R.id.etPassword);
        EditText etPasswordConfirm = view.findViewById(R.id.etPasswordConfirm);
        // The checks run in order. An invalid password is reported even when the confirmation also
        // differs, and only a valid, matching pair closes the keyboard and sends.
        ViewExtensionsKt.setThrottledClickListener(view.findViewById(R.id.btnSignUp), it -> {
            String password = etPassword.getText().toString();
            String title = getString(R.string.alert_sign_up_error_title);
            if (!StringUtilsKt.isPasswordValid(password)) {
                getDialogController().showDetail(title, getString(R.string.alert_password_invalid));
            } else if (!password.equals(etPasswordConfirm.getText().toString())) {
                getDialogController().showDetail(title, getString(R.string.alert_password_not_match));
            } else {
                FragmentExtensionsKt.closeKeyboard(this, it);
                getSharedViewModel().signUp(password);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initViews() {
        FragmentExtensionsKt.observe(this, getSharedViewModel().getSignUpSuccess(), (Boolean success) -> {
            getDialogController().showDetail(getString(R.string.sign_up), getString(R.string.sign_up_success));
            // This page and the email step.
            popBackStackTimes(2);
            return Unit.INSTANCE;
        });
        FragmentExtensionsKt.observe(this, getSharedViewModel().getErrorMessage(), (String message) -> {
            getDialogController().showDetail(getString(R.string.alert_sign_up_error_title), message == null ? "" : message);
            return Unit.INSTANCE;
        });
        FragmentExtensionsKt.observe(this, getSharedViewModel().getEvents(), (AppError error) -> {
            getDialogController().showError(error);
            return Unit.INSTANCE;
        });
        FragmentExtensionsKt.observe(this, getSharedViewModel().getLoading(), (Boolean loading) -> {
            // A null or unset loading value hides the loading view.
            getLoadingViewController().setVisible(Boolean.TRUE.equals(loading));
            return Unit.INSTANCE;
        });
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Takes no arguments; the email comes from the shared view model, not from this fragment's
         * bundle.
         */
        public final SignUpPasswordFragment newInstance() {
            return new SignUpPasswordFragment();
        }
    }
}
