/*
 * Binds one search result row. It picks the name to show from the controller's language code, and
 * gives the last row extra bottom padding, margin and rounded corners. It then attaches a click
 * listener that reports this row's item to the controller.
 */
package tw.gov.prilerix.trip.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.BaseControllerViewHolder;
import tw.gov.prilerix.trip.custom.RoundFrameLayout;
import tw.gov.prilerix.trip.model2.LocationItem;
import tw.gov.prilerix.trip.utils.DimensionUtils;
import tw.gov.prilerix.trip.utils.ViewExtensionsKt;

public final class SearchLocationViewHolder extends BaseControllerViewHolder<LocationItem, SearchLocationController> {

    public SearchLocationViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(LocationItem data, SearchLocationController controller) {
        TextView tvLocationName = (TextView) this.itemView.findViewById(R.id.tvLocationName);
        String language = controller.getLanguage();
        CharSequence locationName;
        // English and Japanese fall back to the default name when empty; every other language uses the default name
        switch (language) {
            case "en":
                locationName = data.getEName().length() == 0 ? data.getName() : data.getEName();
                break;
            case "ja":
                locationName = data.getJPName().length() == 0 ? data.getName() : data.getJPName();
                break;
            default:
                locationName = data.getName();
        }

        tvLocationName.setText(locationName);
        RoundFrameLayout container = (RoundFrameLayout) this.itemView.findViewById(R.id.rflContainer);
        // Last row: 32dp bottom padding, 32dp bottom margin and a 4dp rounded bottom. Other rows
        // get zero for each, which matters because a recycled holder keeps its earlier values.
        container.setPadding(0, 0, 0, controller.isLastItem(this.getAdapterPosition()) ? (int) DimensionUtils.dpToPxGlobal(32) : 0);
        container = (RoundFrameLayout) this.itemView.findViewById(R.id.rflContainer);
        float radius = controller.isLastItem(this.getAdapterPosition()) ? DimensionUtils.dpToPxGlobal(4) : 0.0F;
        container.setBottomRadius(radius);
        RoundFrameLayout layoutContainer = (RoundFrameLayout) this.itemView.findViewById(R.id.rflContainer);
        ViewGroup.LayoutParams layoutParams = layoutContainer.getLayoutParams();
        // The margin is set only when the parent gives margin-aware params; otherwise this step is
        // skipped.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) (layoutParams instanceof ViewGroup.MarginLayoutParams ? layoutParams : null);
        if (marginParams != null) {
            int bottomMargin = controller.isLastItem(this.getAdapterPosition()) ? (int) DimensionUtils.dpToPxGlobal(32) : 0;
            marginParams.bottomMargin = bottomMargin;
        }

        // A new listener is made on each bind, so a click reports the item from this bind and not
        // one the holder showed before recycling.
        ViewExtensionsKt.setThrottledClickListener(this.itemView, new ItemClickListener(controller, data));
    }
}
