/*
 * Wraps a LoginViewModel as a no-argument Kotlin function that resends the Facebook login request;
 * requestLogin hands it to AppError.NetworkError as the retry.
 */
package tw.gov.prilerix.trip.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class LoginByFacebookReference implements Function0<Unit> {
    private final LoginViewModel viewModel;

    LoginByFacebookReference(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        LoginViewModel.accessLoginByFacebook(viewModel);
        return Unit.INSTANCE;
    }
}
