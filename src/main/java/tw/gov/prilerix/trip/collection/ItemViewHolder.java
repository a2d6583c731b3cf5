/*
 * Binds one saved collection entry to a row view: the entry's name goes into a text view, and its
 * image path goes to bindImage for the photo. Two click handlers send row taps and remove-button
 * taps back to the adapter's controller. The holder keeps no state of its own; every value comes
 * from the CollectionData and controller passed to bind.
 */
package tw.gov.prilerix.trip.collection;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.BaseControllerViewHolder;
import tw.gov.prilerix.trip.collection.CollectionAdapter.CollectionAdapterController;
import tw.gov.prilerix.trip.collection2.DetailFragment;
import tw.gov.prilerix.trip.utils.ImageBindingKt;
import tw.gov.prilerix.trip.utils.ViewExtensionsKt;

public final class ItemViewHolder extends BaseControllerViewHolder<CollectionData, CollectionAdapterController> {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bind(final CollectionData data, final CollectionAdapterController controller) {
        itemView.<TextView>findViewById(R.id.name).setText(data.getName());

        ImageView imageView = itemView.findViewById(R.id.photo);
        ImageBindingKt.bindImage(imageView, data.getImagePath());

        // A tap anywhere on the row builds a DetailFragment from the entry's id and type and hands
        // it to the controller to show. The anonymous Function1 captures the final data and
        // controller of this bind call.
        ViewExtensionsKt.setThrottledClickListener(itemView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                controller.openFragment(DetailFragment.Companion.newInstance(data.getId(), data.getType()));
                return Unit.INSTANCE;
            }
        });

        // The tap goes to removeCollection only; the row's own listener does not fire.
        ViewExtensionsKt.setThrottledClickListener(itemView.<ImageButton>findViewById(R.id.btnRemove), new Function1<ImageButton, Unit>() {
            @Override
            public Unit invoke(ImageButton imageButton) {
                controller.removeCollection(data);
                return Unit.INSTANCE;
            }
        });

    }
}
