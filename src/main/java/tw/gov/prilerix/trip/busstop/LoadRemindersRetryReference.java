/*
 * Wraps a ReminderViewModel as a no-argument function whose invoke calls loadReminders on it.
 * loadReminders attaches a new instance to the NetworkError it posts when fetching fails, so
 * running the retry requests the whole list again. getOwner, getName and getSignature only
 * describe the reference.
 */
package tw.gov.prilerix.trip.busstop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class LoadRemindersRetryReference extends FunctionReference implements Function0 {
    public final void invokeLoad() {
        ((ReminderViewModel) this.receiver).loadReminders();
    }

    @Override
    public Unit invoke() {
        this.invokeLoad();
        return Unit.INSTANCE;
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ReminderViewModel.class);
    }

    @Override
    public final String getName() {
        return "start";
    }

    @Override
    public final String getSignature() {
        return "start()V";
    }

    /**
     * super(0, viewModel) stores the view model as the receiver, which invokeLoad casts back
     * before calling it.
     */
    LoadRemindersRetryReference(ReminderViewModel viewModel) {
        super(0, viewModel);
    }
}
