package tw.gov.prilerix.trip.busstop;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ItemClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    final BusStopController controller;
    final BusStopItem data;

    /**
     * Sends the stop id to onStopClicked, which in ReminderFragment opens the stop detail page. A
     * null view throws before the controller is called.
     */
    public final void onItemClick(View it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.controller.onStopClicked(this.data.getStopId());
    }

    @Override
    public Unit invoke(View view) {
        this.onItemClick(view);
        return Unit.INSTANCE;
    }

    ItemClickHandler(BusStopController controller, BusStopItem data) {
        super(1);
        this.controller = controller;
        this.data = data;
    }
}
