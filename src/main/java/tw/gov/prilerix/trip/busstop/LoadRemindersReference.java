package tw.gov.prilerix.trip.busstop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Retry action attached to the error from cancelReminder. Invoking it reloads the reminder list
 * rather than repeating the delete. getName and getSignature only describe the reference.
 */
final class LoadRemindersReference extends FunctionReference implements Function0 {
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

    LoadRemindersReference(ReminderViewModel viewModel) {
        super(0, viewModel);
    }
}
