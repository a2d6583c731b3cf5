/*
 * Click callback for a route header's expand button. It holds the controller and item captured at
 * bind time; when invoked it casts the item to RouteItem.Header, passes it to onExpandToggled and
 * returns Unit.
 */
package tw.gov.prilerix.trip.fragment.travel;

import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HeaderExpandClick extends Lambda<Unit> implements Function1<Button, Unit> {
    final RouteItemController controller;
    final RouteItem data;

    HeaderExpandClick(RouteItemController routeItemController, RouteItem routeItem) {
        super(1);
        this.controller = routeItemController;
        this.data = routeItem;
    }

    public final void onExpand(Button button) {
        this.controller.onExpandToggled((RouteItem.Header) this.data);
    }

    @Override
    public Unit invoke(Button button) {
        onExpand(button);
        return Unit.INSTANCE;
    }
}
