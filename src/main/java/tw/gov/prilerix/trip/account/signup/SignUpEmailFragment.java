/*
 * First step of sign-up: collects an email address and moves on to the password page once the
 * address is filled in and well formed. Every text change is posted into the sign-up view model
 * shared through the activity. A tap on the next button validates that shared value and then
 * either shows an error dialog or adds the password page. This fragment's own view model only
 * supplies error events and the loading flag. The shared email is reset to an empty string when
 * the fragment is destroyed.
 */
package tw.gov.prilerix.trip.account.signup;

import android.content.ComponentCallbacks;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.AppError;
import tw.gov.prilerix.trip.base.BaseFragment;
import tw.gov.prilerix.trip.base.FragmentExtensionsKt;
import tw.gov.prilerix.trip.utils.StringUtilsKt;
import tw.gov.prilerix.trip.utils.ViewExtensionsKt;

public final class SignUpEmailFragment extends BaseFragment {

    /**
     * Resolves the view model from Koin when the lazy delegate is first read.
     */
    public static final class ViewModelFactory implements Function0<SignUpEmailViewModel> {
        final ComponentCallbacks callbacks;
        final Qualifier qualifier;
        final Function0 parameters;

        public ViewModelFactory(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
            this.callbacks = componentCallbacks;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public SignUpEmailViewModel invoke() {
            return (SignUpEmailViewModel) ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(SignUpEmailViewModel.class), this.qualifier, this.parameters);
        }
    }

    public static final SignUpEmailFragment.Companion Companion = new SignUpEmailFragment.Companion(null);
    private HashMap viewCache;
    /**
     * Lazily resolves this page's own view model through ViewModelFactory on the first
     * getViewModel call.
     */
    private final Lazy<SignUpEmailViewModel> viewModelLazy;

    @Override
    public int getLayoutId() {
        return R.layout.sign_up_email_fragment;
    }

    @Override
    public void initListeners() {
        this.getViewModel().reset();
    }

    @Override
    public void initObservers() {
        EditText editText = (EditText) this.getViewById(R.id.etEmail);
        // Each emitted text is posted as a string to the shared signUpEmail. RxBinding's
        // textChanges includes the field's current text at the moment of subscription.
        Disposable disposable = RxTextView.textChanges(editText)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public final void accept(CharSequence it) {
                        SignUpEmailFragment.this.getSharedViewModel().getSignUpEmail().postValue(it.toString());
                    }
                });
        this.getDisposables().add(disposable);
        ImageButton imageButton = (ImageButton) this.getViewById(R.id.btnNext);
        final class NextClickListener implements Function1<ImageButton, Unit> {
            public final void onNextClick(ImageButton it) {
                // The checks run in order. A null or empty value shows the empty-email error, then
                // a failed format check shows the invalid-email error, and only a value that
                // passes both adds the password page. For example, an empty field gets the
                // empty-email dialog without isEmailFormat being called.
                String value = SignUpEmailFragment.this.getSharedViewModel().getSignUpEmail().getValue();
                // isEmpty starts true so that a null value counts as empty; it becomes false only
                // when the string has at least one character.
                boolean isEmpty = true;
                if (value != null) {
                    boolean lengthZero = false;
                    if (value.length() != 0) {
                        lengthZero = false;
                    } else {
                        lengthZero = true;
                    }
                    isEmpty = lengthZero;
                }
                if (isEmpty) {
                    SignUpEmailFragment.this.getDialogController().showDetail(SignUpEmailFragment.this.getString(R.string.alert_sign_up_error_title), SignUpEmailFragment.this.getString(R.string.alert_sign_in_error_email_empty));
                } else if (!StringUtilsKt.isEmailFormat(SignUpEmailFragment.this.getSharedViewModel().getSignUpEmail().getValue())) {
                    SignUpEmailFragment.this.getDialogController().showDetail(SignUpEmailFragment.this.getString(R.string.alert_sign_up_error_title), SignUpEmailFragment.this.getString(R.string.alert_sign_in_error_email_invaid));
                } else {
                    FragmentExtensionsKt.addPage(SignUpEmailFragment.this, SignUpPasswordFragment.Companion.newInstance());
                }
            }

            @Override
            public Unit invoke(ImageButton obj) {
                this.onNextClick(obj);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setThrottledClickListener(imageButton, new NextClickListener());
    }

    @Override
    public void initViews() {
        final class EventObserver implements Function1<AppError, Unit> {
            public final void onError(AppError it) {
                SignUpEmailFragment.this.getDialogController().showError(it);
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
                // A null loading value counts as false and hides the loading view.
                SignUpEmailFragment.this.getLoadingViewController().setVisible(Boolean.TRUE.equals(it));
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
    public void onDestroy() {
        // Empties the shared email when this page is destroyed, because the activity-scoped view
        // model outlives the fragment.
        this.getSharedViewModel().getSignUpEmail().postValue("");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after view teardown makes a recreated view be searched afresh.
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
        // Same caching lookup as in the forget-password page. While no root view exists, it
        // returns null without caching. A null found view is stored but searched again on the next
        // call.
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

    /**
     * The sign-up view model shared through the activity, so the password step reads the email.
     */
    private final SignUpViewModel getSharedViewModel() {
        // Resolved on each call with the activity as the owner, so requireActivity throws if the
        // fragment is not attached. Every fragment that uses the same activity as owner gets the
        // same instance.
        return (SignUpViewModel) FragmentExtKt.getSharedViewModel(this, Reflection.getOrCreateKotlinClass(SignUpViewModel.class), null, () -> requireActivity(), null);
    }

    private final SignUpEmailViewModel getViewModel() {
        return this.viewModelLazy.getValue();
    }

    public SignUpEmailFragment() {
        super();
        // Same factory setup as the forget-password page: this fragment as Koin callbacks, no
        // qualifier, no parameters.
        this.viewModelLazy = LazyKt.lazy(new ViewModelFactory(this, null, null));
    }

    public static final class Companion {
        /**
         * Creates a page without arguments; the email comes from the shared view model instead.
         */
        public final SignUpEmailFragment newInstance() {
            return new SignUpEmailFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
            super();
        }
    }
}
