/*
 * Binds a collection entry into a row with a rounded background, in the same way as the plain item
 * holder: name, photo, a row tap that opens the detail fragment, and a remove button that calls
 * removeCollection. It adds applyCornerRadius, which a caller uses to change the rounding of the
 * rflBackground layout. bind itself never touches the corners, so the two calls are independent of
 * each other.
 */
package tw.gov.prilerix.trip.collection;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.BaseControllerViewHolder;
import tw.gov.prilerix.trip.custom.RoundFrameLayout;
import tw.gov.prilerix.trip.collection.CollectionAdapter.CollectionAdapterController;
import tw.gov.prilerix.trip.collection2.DetailFragment;
import tw.gov.prilerix.trip.utils.ImageBindingKt;
import tw.gov.prilerix.trip.utils.ViewExtensionsKt;

public final class RoundItemViewHolder extends BaseControllerViewHolder<CollectionData, CollectionAdapterController> {

    public RoundItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * With hasTop true, the background gets a radius of 20 through setRadius; with false, only its
     * bottom radius is set to 0. Both branches look up the same RoundFrameLayout each time.
     */
    public final void applyCornerRadius(boolean hasTop) {
        if (hasTop)
            itemView.<RoundFrameLayout>findViewById(R.id.rflBackground).setRadius(20.0f);
        else
            itemView.<RoundFrameLayout>findViewById(R.id.rflBackground).setBottomRadius(0.0f);
    }

    @Override
    public void bind(final CollectionData data, final CollectionAdapterController controller) {
        itemView.<TextView>findViewById(R.id.name).setText(data.getName());
        ImageBindingKt.bindImage(itemView.<ImageView>findViewById(R.id.photo), data.getImagePath());
        ViewExtensionsKt.setThrottledClickListener(itemView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                controller.openFragment(DetailFragment.Companion.newInstance(data.getId(), data.getType()));
                return Unit.INSTANCE;
            }
        });
        ViewExtensionsKt.setThrottledClickListener(itemView.<ImageButton>findViewById(R.id.btnRemove), new Function1<ImageButton, Unit>() {
            @Override
            public Unit invoke(ImageButton imageButton) {
                controller.removeCollection(data);
                return Unit.INSTANCE;
            }
        });
    }
}
