/*
 * Binds a RouteItem to a header row of the route list and does nothing for any item that is not a
 * RouteItem.Header. For a header it fills in the route number, both stop names, the travel time
 * and the expand icon, and adjusts the first row's layout. It also wires the expand button to the
 * controller through HeaderExpandClick. A posted task later measures the two stop names against
 * the laid-out row width and caps or uncaps them.
 */
package tw.gov.prilerix.trip.fragment.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.BaseControllerViewHolder;
import tw.gov.prilerix.trip.custom.RoundFrameLayout;
import tw.gov.prilerix.trip.utils.DimensionUtils;
import tw.gov.prilerix.trip.utils.StringUtilsKt;
import tw.gov.prilerix.trip.utils.ViewExtensionsKt;

public final class RouteHeaderHolder extends BaseControllerViewHolder<RouteItem, RouteItemController> {
    public RouteHeaderHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    @Override
    public void bind(final RouteItem routeItem, RouteItemController routeItemController) {
        Intrinsics.checkParameterIsNotNull(routeItem, "data");
        Intrinsics.checkParameterIsNotNull(routeItemController, "controller");
        boolean isHeader = routeItem instanceof RouteItem.Header;
        if (isHeader) {
            // Once laid out, cap both stop names at 45% of the width when together they exceed 90%
            this.itemView.post(new Runnable() {
                @Override
                public final void run() {
                    // Names are read from the captured item, not from the TextViews. Posting
                    // defers this work to a later turn of the UI thread's queue, after bind and
                    // the setText calls below have run, so the row width it reads is the laid-out
                    // one.
                    String startStop = ((RouteItem.Header) routeItem).getStartStop();
                    View view = RouteHeaderHolder.this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    TextView tvStartStopName = (TextView) view.findViewById(R.id.tvStartStopName);
                    Intrinsics.checkExpressionValueIsNotNull(tvStartStopName, "itemView.tvStartStopName");
                    int startWidth = StringUtilsKt.measureTextWidth(startStop, tvStartStopName);
                    String endStop = ((RouteItem.Header) routeItem).getEndStop();
                    View view2 = RouteHeaderHolder.this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
                    TextView tvEndStopName = (TextView) view2.findViewById(R.id.tvEndStopName);
                    Intrinsics.checkExpressionValueIsNotNull(tvEndStopName, "itemView.tvEndStopName");
                    // Both names are measured, each with its own TextView, and their sum is
                    // compared with 90% of the row width. The limit is truncated to an int.
                    int namesWidth = startWidth + StringUtilsKt.measureTextWidth(endStop, tvEndStopName);
                    View view3 = RouteHeaderHolder.this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
                    // Example: a 1000 px row gives a 900 px limit. If the names measure 500 + 480
                    // = 980 px, each view is capped at 450 px. When the names fit, a cap from an
                    // earlier route on this recycled row is lifted.
                    if (namesWidth > ((int) (view3.getWidth() * 0.9))) {
                        View view4 = RouteHeaderHolder.this.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
                        TextView startStopView = (TextView) view4.findViewById(R.id.tvStartStopName);
                        Intrinsics.checkExpressionValueIsNotNull(startStopView, "itemView.tvStartStopName");
                        View view5 = RouteHeaderHolder.this.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(view5, "itemView");
                        startStopView.setMaxWidth((int) (view5.getWidth() * 0.45));
                        View view6 = RouteHeaderHolder.this.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(view6, "itemView");
                        TextView endStopView = (TextView) view6.findViewById(R.id.tvEndStopName);
                        Intrinsics.checkExpressionValueIsNotNull(endStopView, "itemView.tvEndStopName");
                        View view7 = RouteHeaderHolder.this.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(view7, "itemView");
                        endStopView.setMaxWidth((int) (view7.getWidth() * 0.45));
                    } else {
                        tvStartStopName.setMaxWidth(Integer.MAX_VALUE);
                        tvEndStopName.setMaxWidth(Integer.MAX_VALUE);
                    }
                }
            });
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            TextView tvRouteIndex = (TextView) view.findViewById(R.id.tvRouteIndex);
            Intrinsics.checkExpressionValueIsNotNull(tvRouteIndex, "itemView.tvRouteIndex");
            String routeIndexFormat = getResString(R.string.route_index);
            // The index is zero-based, so the first route (index 0) is shown as 1 in the
            // route_index format.
            Object[] routeIndexArgs = {Integer.valueOf(((RouteItem.Header) routeItem).getIndex() + 1)};
            String routeIndexText = String.format(routeIndexFormat, Arrays.copyOf(routeIndexArgs, routeIndexArgs.length));
            Intrinsics.checkExpressionValueIsNotNull(routeIndexText, "java.lang.String.format(format, *args)");
            tvRouteIndex.setText(routeIndexText);
            View view2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
            LinearLayout linearLayout = (LinearLayout) view2.findViewById(R.id.llDescContainer);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "itemView.llDescContainer");
            // Only the first route gets true here, so the description container is requested for
            // index 0 and hidden for every other index.
            ViewExtensionsKt.showOrHide(linearLayout, ((RouteItem.Header) routeItem).getIndex() == 0);
            View view3 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
            RoundFrameLayout roundFrameLayout = (RoundFrameLayout) view3.findViewById(R.id.rflContainer);
            Intrinsics.checkExpressionValueIsNotNull(roundFrameLayout, "itemView.rflContainer");
            ViewGroup.LayoutParams layoutParams = roundFrameLayout.getLayoutParams();
            // The margin step applies only when the container's params carry margins; any other
            // params type becomes null, and the step is skipped.
            if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                layoutParams = null;
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                // The first route sits flush with a 0 top margin, and later routes get 8 dp
                // converted to pixels. Both branches write a value, so a recycled row never keeps
                // the margin of its previous route.
                marginLayoutParams.topMargin = ((RouteItem.Header) routeItem).getIndex() == 0 ? 0 : (int) DimensionUtils.dpToPxGlobal(8);
            }
            View view4 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
            TextView tvStartStopName = (TextView) view4.findViewById(R.id.tvStartStopName);
            Intrinsics.checkExpressionValueIsNotNull(tvStartStopName, "itemView.tvStartStopName");
            tvStartStopName.setText(((RouteItem.Header) routeItem).getStartStop());
            View view5 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view5, "itemView");
            TextView tvEndStopName = (TextView) view5.findViewById(R.id.tvEndStopName);
            Intrinsics.checkExpressionValueIsNotNull(tvEndStopName, "itemView.tvEndStopName");
            tvEndStopName.setText(((RouteItem.Header) routeItem).getEndStop());
            View view6 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view6, "itemView");
            TextView tvTime = (TextView) view6.findViewById(R.id.tvTime);
            Intrinsics.checkExpressionValueIsNotNull(tvTime, "itemView.tvTime");
            String timeFormat = getResString(R.string.estimated_travel_time);
            // The time is passed as a plain int into the estimated_travel_time format, so the unit
            // shown comes from that string resource.
            Object[] timeArgs = {Integer.valueOf(((RouteItem.Header) routeItem).getTime())};
            String timeText = String.format(timeFormat, Arrays.copyOf(timeArgs, timeArgs.length));
            Intrinsics.checkExpressionValueIsNotNull(timeText, "java.lang.String.format(format, *args)");
            tvTime.setText(timeText);
            View view7 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view7, "itemView");
            ((Button) view7.findViewById(R.id.btnExpand)).setBackgroundResource(((RouteItem.Header) routeItem).isExpanded() ? R.drawable.btn_back_copy : R.drawable.btn_down);
            View view8 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view8, "itemView");
            // A new HeaderExpandClick is created on each bind and captures this controller and
            // this header. A click therefore reports the item currently bound to the row, passed
            // through the throttled-click helper.
            ViewExtensionsKt.setThrottledClickListener((Button) view8.findViewById(R.id.btnExpand), new HeaderExpandClick(routeItemController, routeItem));
        }
    }
}
