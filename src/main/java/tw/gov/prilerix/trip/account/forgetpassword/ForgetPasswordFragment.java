/*
 * Collects an email address for a password reset, sends it through the view model and shows the
 * result. Typing copies the text into the view model's email value and enables the send button
 * only when the text passes the email format check; a tap on the button closes the keyboard and
 * starts the request. The view model's success, message, error and loading values are observed
 * here. Success swaps the form for a confirmation text, a server message opens an alert, and
 * errors and loading go to the base fragment's controllers. Views are found through a per-view
 * cache that is emptied when the view is destroyed.
 */
package tw.gov.prilerix.trip.account.forgetpassword;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.AppError;
import tw.gov.prilerix.trip.base.BaseFragment;
import tw.gov.prilerix.trip.base.FragmentExtensionsKt;
import tw.gov.prilerix.trip.utils.StringUtilsKt;
import tw.gov.prilerix.trip.utils.ViewExtensionsKt;

public final class ForgetPasswordFragment extends BaseFragment {

    /**
     * Button action for the error alert that does nothing itself; the alert still dismisses when
     * its button is pressed.
     */
    private static final class NoOpClickListener implements DialogInterface.OnClickListener {
        public static final NoOpClickListener INSTANCE = new NoOpClickListener();

        private NoOpClickListener() {
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int n) {
        }
    }

    /**
     * Resolves the view model from Koin when the lazy delegate is first read.
     */
    public static final class ViewModelFactory implements Function0<ForgetPasswordViewModel> {
        final ComponentCallbacks callbacks;
        final Qualifier qualifier;
        final Function0 parameters;

        public ViewModelFactory(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
            this.callbacks = componentCallbacks;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public ForgetPasswordViewModel invoke() {
            // Looks the view model up in Koin's root scope by class, passing the stored qualifier
            // and parameter supplier, which this fragment sets to null.
            return (ForgetPasswordViewModel) ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(ForgetPasswordViewModel.class), this.qualifier, this.parameters);
        }
    }

    /**
     * Maps view ids to found views; it is created on the first lookup and cleared in
     * onDestroyView.
     */
    private HashMap viewCache;
    public static final ForgetPasswordFragment.Companion Companion = new ForgetPasswordFragment.Companion(null);
    /**
     * Built in the constructor, so the Koin lookup runs on the first getViewModel call, not when
     * the fragment is created.
     */
    private final Lazy<ForgetPasswordViewModel> viewModelLazy;

    private final ForgetPasswordViewModel getViewModel() {
        return this.viewModelLazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.forget_password_fragment;
    }

    @Override
    public void initListeners() {
        this.getViewModel().reset();
    }

    @Override
    public void initObservers() {
        EditText editText = (EditText) this.getViewById(R.id.etEmail);
        final class EmailChangedListener implements Function1<String, Unit> {
            /**
             * Runs on every text change: it stores the text, then restyles the send button. When
             * isEmailFormat accepts the text, the button is enabled with the btn_done background
             * and white text. Otherwise it is disabled with the btn_notdone background and the
             * white_50 text color.
             */
            public final void onEmailChanged(String it) {
                ForgetPasswordFragment.this.getViewModel().getEmail().setValue(it);
                boolean isEmailFormat = StringUtilsKt.isEmailFormat(it);
                Button button = (Button) ForgetPasswordFragment.this.getViewById(R.id.btnSend);
                int color;
                if (isEmailFormat) {
                    Resources resources = button.getResources();
                    Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.btn_done, null);
                    button.setEnabled(true);
                    button.setBackground(drawable);
                    color = Color.WHITE;
                } else {
                    Resources resources = button.getResources();
                    Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.btn_notdone, null);
                    button.setEnabled(false);
                    button.setBackground(drawable);
                    color = ResourcesCompat.getColor(resources, R.color.white_50, null);
                }
                button.setTextColor(color);
            }

            @Override
            public Unit invoke(String obj) {
                this.onEmailChanged(obj);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnTextChange(editText, new EmailChangedListener());
        Button button = (Button) this.getViewById(R.id.btnSend);
        final class SendClickListener implements Function1<Button, Unit> {
            /**
             * Runs for taps that pass the throttle: it hides the keyboard for this button, then
             * asks the view model to send the reset request with the stored email.
             */
            public final void onSendClick(Button it) {
                FragmentExtensionsKt.closeKeyboard(ForgetPasswordFragment.this, it);
                ForgetPasswordFragment.this.getViewModel().forgetPassword();
            }

            @Override
            public Unit invoke(Button obj) {
                this.onSendClick(obj);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setThrottledClickListener(button, new SendClickListener());
    }

    @Override
    public void initViews() {
        final class SendSuccessObserver implements Function1<Boolean, Unit> {
            /**
             * Only true changes the screen: the email row and send button are hidden, and the
             * title and description get the forgetpw_send and forgetpw_confirm strings. False
             * leaves the form as it is, and a null value throws NullPointerException.
             */
            public final void onSendSuccess(Boolean it) {
                if (it == null) {
                    throw new NullPointerException();
                }
                if (it) {
                    LinearLayout llKeyInEmail = (LinearLayout) ForgetPasswordFragment.this.getViewById(R.id.llKeyInEmail);
                    llKeyInEmail.setVisibility(View.GONE);
                    Button button = (Button) ForgetPasswordFragment.this.getViewById(R.id.btnSend);
                    ViewExtensionsKt.setVisible(button, false);
                    TextView tvPassword = (TextView) ForgetPasswordFragment.this.getViewById(R.id.tvPassword);
                    tvPassword.setText(ForgetPasswordFragment.this.getString(R.string.forgetpw_send));
                    TextView tvPasswordDesc = (TextView) ForgetPasswordFragment.this.getViewById(R.id.tvPasswordDesc);
                    tvPasswordDesc.setText(ForgetPasswordFragment.this.getString(R.string.forgetpw_confirm));
                }
            }

            @Override
            public Unit invoke(Boolean obj) {
                this.onSendSuccess(obj);
                return Unit.INSTANCE;
            }
        }
        FragmentExtensionsKt.observe(this, this.getViewModel().getSendSuccess(), new SendSuccessObserver());
        final class ErrorMessageObserver implements Function1<String, Unit> {
            public final void onErrorMessage(String it) {
                // With no attached context no dialog is built, so a message that arrives while the
                // fragment is detached has no effect.
                final Context context = ForgetPasswordFragment.this.getContext();
                if (context != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(ForgetPasswordFragment.this.getString(R.string.forgetpw_title));
                    // The view model sets null when the response has no body; the dialog then
                    // shows the title alone.
                    builder.setMessage(it == null ? "" : it);
                    builder.setPositiveButton(ForgetPasswordFragment.this.getString(R.string.alert_button_confirm), NoOpClickListener.INSTANCE);
                    builder.create().show();
                }
            }

            @Override
            public Unit invoke(String obj) {
                this.onErrorMessage(obj);
                return Unit.INSTANCE;
            }
        }
        FragmentExtensionsKt.observe(this, this.getViewModel().getErrorMessage(), new ErrorMessageObserver());
        final class EventObserver implements Function1<AppError, Unit> {
            public final void onError(AppError it) {
                // Errors from the view model, such as the network error that carries a
                // forgetPassword retry, are shown by the base fragment's dialog controller.
                ForgetPasswordFragment.this.getDialogController().showError(it);
            }

            @Override
            public Unit invoke(AppError obj) {
                this.onError(obj);
                return Unit.INSTANCE;
            }
        }
        FragmentExtensionsKt.observe(this, this.getViewModel().getEvents(), new EventObserver());
        final class LoadingObserver implements Function1<Boolean, Unit> {
            public final void onLoading(Boolean it) {
                // Boolean.TRUE.equals treats a null value as false, so the loading view is hidden
                // unless the value is exactly true.
                ForgetPasswordFragment.this.getLoadingViewController().setVisible(Boolean.TRUE.equals(it));
            }

            @Override
            public Unit invoke(Boolean obj) {
                this.onLoading(obj);
                return Unit.INSTANCE;
            }
        }
        FragmentExtensionsKt.observe(this, this.getViewModel().getLoading(), new LoadingObserver());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is torn down stops later lookups from returning views
        // of the old hierarchy once a new view is created.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public View getViewById(int id) {
        // Returns the cached view for the id, or finds it in the current root view and caches it.
        // While there is no root view, null is returned and nothing is cached. A null from
        // findViewById is stored too, but because get then also yields null, the search is
        // repeated on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View child = (View) this.viewCache.get(id);
        if (child == null) {
            View view = this.getView();
            if (view == null) {
                return null;
            }
            child = view.findViewById(id);
            this.viewCache.put(id, child);
        }
        return child;
    }

    public ForgetPasswordFragment() {
        super();
        // The factory gets this fragment as its component callbacks for reaching Koin, with no
        // qualifier and no parameters.
        this.viewModelLazy = LazyKt.lazy(new ViewModelFactory(this, null, null));
    }

    public static final class Companion {
        /**
         * Creates a fragment with no arguments; nothing else is set up here.
         */
        public final ForgetPasswordFragment newInstance() {
            return new ForgetPasswordFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
            super();
        }
    }
}
