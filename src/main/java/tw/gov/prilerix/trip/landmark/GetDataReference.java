/*
 * Wraps a LandmarkListViewModel as a no-argument Kotlin function that reruns its session load, so
 * getData can attach it to an AppError.RequestError as the retry action.
 */
package tw.gov.prilerix.trip.landmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class GetDataReference implements Function0<Unit> {
    private final LandmarkListViewModel viewModel;

    GetDataReference(LandmarkListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        LandmarkListViewModel.accessGetData(viewModel);
        return Unit.INSTANCE;
    }
}
