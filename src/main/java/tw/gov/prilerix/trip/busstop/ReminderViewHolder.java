/*
 * Binds one reminder row. It shapes the rounded container and the dividers by the row's place in
 * the list, fills in the route, destination and stop name, and attaches throttled click handlers
 * that report the stop id back to the controller. The isFirst and isLast flags come from the view
 * model's list building, so a one-row list has both set.
 */
package tw.gov.prilerix.trip.busstop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.BaseControllerViewHolder;
import tw.gov.prilerix.trip.custom.RoundFrameLayout;
import tw.gov.prilerix.trip.utils.DimensionUtils;
import tw.gov.prilerix.trip.utils.ViewExtensionsKt;

public final class ReminderViewHolder extends BaseControllerViewHolder<BusStopItem, BusStopController> {
    @Override
    public void bind(BusStopItem data, BusStopController controller) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((RoundFrameLayout) itemView.findViewById(R.id.rflContainer))
                .setTopRadius(data.isFirst() ? DimensionUtils.dpToPxGlobal(8) : -DimensionUtils.dpToPxGlobal(4));
        itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        View topDivider = itemView.findViewById(R.id.topDivider);
        Intrinsics.checkExpressionValueIsNotNull(topDivider, "itemView.topDivider");
        ViewExtensionsKt.showOrHide(topDivider, !data.isFirst());
        itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // Mirrors the top edge: the last row hides its bottom divider and gets the 8dp bottom
        // radius, while other rows get the negated 4dp value.
        View bottomDivider = itemView.findViewById(R.id.bottomDivider);
        Intrinsics.checkExpressionValueIsNotNull(bottomDivider, "itemView.bottomDivider");
        ViewExtensionsKt.showOrHide(bottomDivider, !data.isLast());
        itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((RoundFrameLayout) itemView.findViewById(R.id.rflContainer))
                .setBottomRadius(data.isLast() ? DimensionUtils.dpToPxGlobal(8) : -DimensionUtils.dpToPxGlobal(4));
        itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView routeDest = (TextView) itemView.findViewById(R.id.tvRouteDest);
        Intrinsics.checkExpressionValueIsNotNull(routeDest, "itemView.tvRouteDest");
        // Shown as the route and destination joined by " - ". String concatenation renders a null
        // part as the text null.
        routeDest.setText(data.getRouteName() + " - " + data.getDestName());
        itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView stopName = (TextView) itemView.findViewById(R.id.tvStopName);
        Intrinsics.checkExpressionValueIsNotNull(stopName, "itemView.tvStopName");
        stopName.setText(data.getStopName());
        itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // The cancel button passes the stop id to onCancelClicked, which deletes that reminder. A
        // tap anywhere else on the row passes it to onStopClicked, which opens the stop detail
        // page.
        ViewExtensionsKt.setThrottledClickListener((Button) itemView.findViewById(R.id.btnCancel),
                new CancelClickHandler(controller, data));
        // New handler objects capturing this bind's controller and data are created on every bind,
        // so the stop id reported is the one bound last.
        ViewExtensionsKt.setThrottledClickListener(this.itemView,
                new ItemClickHandler(controller, data));
    }

    public ReminderViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
}
