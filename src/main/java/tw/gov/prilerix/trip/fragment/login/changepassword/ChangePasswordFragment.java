/*
 * The change-password page checks the new password on the device and hands it to
 * ChangePasswordViewModel to send. The view model is obtained lazily through Koin. initObservers
 * installs the send button's click handler, and initViews observes the view model's success, error
 * message, error event and loading values. Each outcome appears in a dialog titled with the
 * drawer's change-password string, and the loading indicator follows the loading value.
 */
package tw.gov.prilerix.trip.fragment.login.changepassword;

import android.view.View;
import android.widget.EditText;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.AppError;
import tw.gov.prilerix.trip.base.BaseFragment;
import tw.gov.prilerix.trip.base.FragmentExtensionsKt;
import tw.gov.prilerix.trip.fragment.account.changepassword.ChangePasswordViewModel;
import tw.gov.prilerix.trip.utils.StringUtilsKt;
import tw.gov.prilerix.trip.utils.ViewExtensionsKt;

/**
 * The drawer's change-password page (email accounts): a new password and its confirmation, with
 * the sign-up rules; the result is shown in a dialog.
 */
public final class ChangePasswordFragment extends BaseFragment {
    public static final Factory factory = new Factory();
    /**
     * The Koin viewModel call is given no qualifier and no parameters. The view model is created
     * on the first getValue, not when the fragment is constructed.
     */
    private final Lazy<ChangePasswordViewModel> viewModelLazy =
            LifecycleOwnerExtKt.viewModel(this, Reflection.getOrCreateKotlinClass(ChangePasswordViewModel.class), null, null);

    private ChangePasswordViewModel getChangePasswordViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.change_password_fragment;
    }

    @Override
    public void initObservers() {
        View view = requireView();
        EditText etPassword = view.findViewById(R.id.etPassword);
        EditText etPasswordConfirm = view.findViewById(R.id.etPasswordConfirm);
        // The checks run in order: the password rules first, then the match with the confirmation.
        // For a password that breaks the rules, only the invalid message is shown, even if the
        // confirmation also differs. Only when both checks pass is the keyboard closed and the
        // request sent.
        ViewExtensionsKt.setThrottledClickListener(view.findViewById(R.id.btnSend), it -> {
            String password = etPassword.getText().toString();
            String title = getString(R.string.drawer_change_password);
            if (!StringUtilsKt.isPasswordValid(password)) {
                getDialogController().showDetail(title, getString(R.string.alert_password_invalid));
            } else if (!password.equals(etPasswordConfirm.getText().toString())) {
                getDialogController().showDetail(title, getString(R.string.alert_password_not_match));
            } else {
                FragmentExtensionsKt.closeKeyboard(this, it);
                getChangePasswordViewModel().changePassword(password);
            }
            // The listener is a Kotlin function type, so the lambda must return Unit.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initViews() {
        // Success and error message are SingleLiveEvents, so each result is shown once and not
        // again when the page observes anew.
        FragmentExtensionsKt.observe(this, getChangePasswordViewModel().getChangeSuccess(), (Boolean success) -> {
            getDialogController().showDetail(getString(R.string.drawer_change_password), getString(R.string.change_password_success));
            return Unit.INSTANCE;
        });
        FragmentExtensionsKt.observe(this, getChangePasswordViewModel().getErrorMessage(), (String message) -> {
            // A null message from the server shows an empty dialog body.
            getDialogController().showDetail(getString(R.string.drawer_change_password), message == null ? "" : message);
            return Unit.INSTANCE;
        });
        FragmentExtensionsKt.observe(this, getChangePasswordViewModel().getEvents(), (AppError error) -> {
            getDialogController().showError(error);
            return Unit.INSTANCE;
        });
        FragmentExtensionsKt.observe(this, getChangePasswordViewModel().getLoading(), (Boolean loading) -> {
            // A null loading value hides the indicator.
            getLoadingViewController().setVisible(Boolean.TRUE.equals(loading));
            return Unit.INSTANCE;
        });
    }

    public static final class Factory {
        /**
         * The constructor is private, so the static factory field holds the only Factory.
         */
        private Factory() {}

        public final ChangePasswordFragment create() {
            return new ChangePasswordFragment();
        }
    }
}
