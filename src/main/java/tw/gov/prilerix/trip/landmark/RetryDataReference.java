/*
 * Wraps a LandmarkListViewModel as a no-argument Kotlin function that reruns its session load;
 * getData passes it to AppError.NetworkError as the retry.
 */
package tw.gov.prilerix.trip.landmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class RetryDataReference implements Function0<Unit> {
    private final LandmarkListViewModel viewModel;

    RetryDataReference(LandmarkListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        LandmarkListViewModel.accessGetData(viewModel);
        return Unit.INSTANCE;
    }
}
