/*
 * Sends a password-reset request for the email held in a LiveData and reports the outcome through
 * values the fragment observes. forgetPassword reads the email and runs the repository request on
 * an IO thread. It switches back to the main thread and turns the response into a success flag, a
 * server message, or a network error that carries a retry action. Loading is set true on
 * subscription and false on both outcomes. The subscription is added to the base class's
 * disposables.
 */
package tw.gov.prilerix.trip.account.forgetpassword;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import retrofit2.Response;

import tw.gov.prilerix.trip.base.AppError;
import tw.gov.prilerix.trip.base.BaseViewModel;
import tw.gov.prilerix.trip.custom.SingleLiveEvent;
import tw.gov.prilerix.trip.model.TripRepository;
import tw.gov.prilerix.trip.model2.ForgetPasswordResponse;

public final class ForgetPasswordViewModel extends BaseViewModel {

    /**
     * 重設密碼用的 Email.
     */
    private final MutableLiveData<String> email;

    /**
     * 密碼發送成功.
     */
    private final SingleLiveEvent<Boolean> sendSuccess;

    /**
     * 錯誤訊息.
     */
    private final SingleLiveEvent<String> errorMessage;

    /**
     * repository
     */
    private final TripRepository repository;

    /**
     * ForgetPasswordViewModel init.
     *
     * @param repo TripRepository
     */
    public ForgetPasswordViewModel(final TripRepository repo) {
        this.repository = repo;
        this.sendSuccess = new SingleLiveEvent<>();
        this.errorMessage = new SingleLiveEvent<>();
        this.email = new MutableLiveData<>();
    }

    /**
     * ForgetPasswordFragment calls this from initListeners; its body is empty, so the call changes
     * no state.
     */
    public void reset() {

    }

    /**
     * 密碼遺失重發請求.
     */
    public final void forgetPassword() {
        // The email must have been set first, which the fragment does on each text change; a null
        // value throws NullPointerException before any request is made.
        String emailValue = this.email.getValue();
        if (emailValue == null) {
            throw new NullPointerException();
        }
        getDisposables().add(this.repository.requestPasswordReset(emailValue)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable it) {
                        // postValue is used because doOnSubscribe sits above subscribeOn, so this
                        // runs on the IO thread, where setValue is not allowed.
                        getLoading().postValue(true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new Consumer<Response<ForgetPasswordResponse>>() {
                    @Override
                    public final void accept(Response<ForgetPasswordResponse> it) {
                        // After observeOn these callbacks run on the main thread, so setValue can
                        // be used directly.
                        getLoading().setValue(false);
                    }
                })
                .subscribe(new BiConsumer<Response<ForgetPasswordResponse>, Throwable>() {
                    @Override
                    public final void accept(Response<ForgetPasswordResponse> response, Throwable throwable) {
                        // A thrown error becomes a NetworkError event that holds a reference to
                        // forgetPassword, so the error dialog can repeat the same request. Loading
                        // is cleared here because doOnSuccess does not run on failure.
                        if (throwable != null) {
                            getEvents().setValue(new AppError.NetworkError(new ForgetPasswordRef(ForgetPasswordViewModel.this)));
                            getLoading().setValue(false);
                        } else {
                            // Only a body whose res equals 1 counts as success. A missing body, a
                            // null res or any other value such as 0 sends the body's msg to
                            // errorMessage, or null when there is no body.
                            ForgetPasswordResponse result = response.body();
                            Integer ret = result == null ? null : result.getRes();
                            if (ret == null || ret != 1) {
                                ForgetPasswordViewModel.this.getErrorMessage().setValue(result == null ? null : result.getMsg());
                            } else {
                                ForgetPasswordViewModel.this.getSendSuccess().setValue(true);
                            }
                        }
                    }
                }));
    }

    /**
     * Retry action handed to the network error: calls forgetPassword again.
     */
    private static final class ForgetPasswordRef extends FunctionReference implements Function0 {
        /**
         * The arity 0 matches invoke taking no arguments, and the view model becomes the receiver
         * that forgetPassword is called on.
         */
        ForgetPasswordRef(ForgetPasswordViewModel viewModel) {
            super(0, viewModel);
        }

        public final void invokeForgetPassword() {
            ((ForgetPasswordViewModel) this.receiver).forgetPassword();
        }

        @Override
        public final String getName() {
            return "forgetPassword";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ForgetPasswordViewModel.class);
        }

        @Override
        public final String getSignature() {
            return "forgetPassword()V";
        }

        @Override
        public Object invoke() {
            invokeForgetPassword();
            return Unit.INSTANCE;
        }
    }

    /**
     * getEmail value.
     *
     * @return MutableLiveData
     */
    public final MutableLiveData<String> getEmail() {
        return this.email;
    }

    /**
     * getErrorMessage value.
     *
     * @return SingleLiveEvent
     */
    public final SingleLiveEvent<String> getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * getSendSuccess value.
     *
     * @return SingleLiveEvent
     */
    public final SingleLiveEvent<Boolean> getSendSuccess() {
        return this.sendSuccess;
    }
}
