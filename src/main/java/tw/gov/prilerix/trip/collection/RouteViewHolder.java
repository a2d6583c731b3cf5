/*
 * Binds one Travel route to a row: a numbered title, localized start and end names in the
 * controller's language, a detail button that calls showRoute, and a remove icon that calls
 * removeRoute. After binding, it posts a width check that limits both name views when together
 * they would crowd the row.
 */
package tw.gov.prilerix.trip.collection;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.BaseControllerViewHolder;
import tw.gov.prilerix.trip.model2.Travel;
import tw.gov.prilerix.trip.collection.RouteAdapter.RouteController;
import tw.gov.prilerix.trip.utils.StringUtilsKt;
import tw.gov.prilerix.trip.utils.ViewExtensionsKt;

public final class RouteViewHolder extends BaseControllerViewHolder<Travel, RouteController> {
    public RouteViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bind(final Travel data, final RouteController controller) {
        // post runs the check later on the UI thread, after bind has returned and set the texts
        // below, so itemView.getWidth is read from the laid-out row rather than during binding.
        itemView.post(new Runnable() {
            @Override
            public void run() {
                int startWidth = 0;
                String start = data.getLocalizedStartName(getBaseActivity(), controller.getLanguage());
                // A null name counts as width 0, so only the other name is weighed against the
                // row.
                if (start != null)
                    startWidth = StringUtilsKt.measureTextWidth(start, itemView.<TextView>findViewById(R.id.tvStart));
                int endWidth = 0;
                String end = data.getLocalizedEndName(getBaseActivity(), controller.getLanguage());
                if (end != null)
                    endWidth = StringUtilsKt.measureTextWidth(end, itemView.<TextView>findViewById(R.id.tvEnd));
                // When both names together need more than 90% of the row, give each at most 45%
                if ((startWidth + endWidth) > (int) (itemView.getWidth() * 0.9)) {
                    // Example: a 1000-wide row gives a limit of 900. Names of 500 and 450 (950)
                    // exceed it, so each view is capped at 450, while 400 and 400 (800) leave both
                    // views as they are.
                    itemView.<TextView>findViewById(R.id.tvEnd).setMaxWidth((int) (itemView.getWidth() * 0.45));
                    itemView.<TextView>findViewById(R.id.tvStart).setMaxWidth((int) (itemView.getWidth() * 0.45));
                }
            }
        });
        // The index comes from the adapter position plus one, so the first row shows 1 in the
        // route_index format.
        itemView.<TextView>findViewById(R.id.tvRouteIndex).setText(String.format(getResString(R.string.route_index), getAdapterPosition() + 1));
        itemView.<TextView>findViewById(R.id.tvStart).setText(data.getLocalizedStartName(getBaseActivity(), controller.getLanguage()));
        itemView.<TextView>findViewById(R.id.tvEnd).setText(data.getLocalizedEndName(getBaseActivity(), controller.getLanguage()));
        ViewExtensionsKt.setThrottledClickListener(itemView.<Button>findViewById(R.id.btnRouteDetail), new Function1<Button, Unit>() {
            @Override
            public Unit invoke(Button button) {
                controller.showRoute(data);
                return Unit.INSTANCE;
            }
        });
        ViewExtensionsKt.setThrottledClickListener(itemView.<ImageView>findViewById(R.id.ivRemoveRoute), new Function1<ImageView, Unit>() {
            @Override
            public Unit invoke(ImageView imageView) {
                // Without a collection id the tap does nothing; otherwise the id goes to
                // removeRoute as an int.
                Number id = data.getCollectionId();
                if (id != null) {
                    controller.removeRoute(id.intValue());
                }
                return Unit.INSTANCE;
            }
        });
    }
}
