/*
 * Fills a place row from a CollectionData: the name text, the photo through bindImage, and two
 * controller callbacks. One callback opens the entry's detail page and the other removes the entry
 * from the collection. It reads nothing but the data and controller given to bind.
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

public final class PlaceViewHolder extends BaseControllerViewHolder<CollectionData, CollectionAdapterController> {

    public PlaceViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bind(final CollectionData data, final CollectionAdapterController controller) {
        itemView.<TextView>findViewById(R.id.name).setText(data.getName());

        ImageView imageView = itemView.findViewById(R.id.photo);
        // The image path is passed through unchanged; how an empty or missing path is shown is
        // left to bindImage.
        ImageBindingKt.bindImage(imageView, data.getImagePath());

        ViewExtensionsKt.setThrottledClickListener(itemView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // The new fragment is given both the entry's id and its type, and the controller
                // decides how to show it.
                controller.openFragment(DetailFragment.Companion.newInstance(data.getId(), data.getType()));
                return Unit.INSTANCE;
            }
        });

        // The remove button has its own listener, so tapping it goes to removeCollection and does not
        // open the detail page.
        ViewExtensionsKt.setThrottledClickListener(itemView.<ImageButton>findViewById(R.id.btnRemove), new Function1<ImageButton, Unit>() {
            @Override
            public Unit invoke(ImageButton imageButton) {
                controller.removeCollection(data);
                return Unit.INSTANCE;
            }
        });
    }
}
