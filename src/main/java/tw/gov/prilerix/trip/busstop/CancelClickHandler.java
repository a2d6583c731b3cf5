package tw.gov.prilerix.trip.busstop;

import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CancelClickHandler extends Lambda<Unit> implements Function1<Button, Unit> {
    final BusStopController controller;
    final BusStopItem data;

    /**
     * Sends the stop id to onCancelClicked, which in ReminderFragment deletes the reminder and
     * reloads the list. The button argument is unused.
     */
    public final void onCancelClick(Button it) {
        this.controller.onCancelClicked(this.data.getStopId());
    }

    @Override
    public Unit invoke(Button button) {
        this.onCancelClick(button);
        return Unit.INSTANCE;
    }

    CancelClickHandler(BusStopController controller, BusStopItem data) {
        super(1);
        this.controller = controller;
        this.data = data;
    }
}
