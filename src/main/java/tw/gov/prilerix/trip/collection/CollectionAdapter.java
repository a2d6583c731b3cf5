/*
 * Shows the saved places as a vertical list, choosing one of three row holders by position, all
 * inflated from the same row layout. Its DiffUtil callback matches rows by id and type and
 * compares them with equals, so submitList only rebinds rows that changed. Each bind hands the
 * holder its item and the owner's controller.
 */
package tw.gov.prilerix.trip.collection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.BaseControllerViewHolder;
import tw.gov.prilerix.trip.base.BaseFragment;
import tw.gov.prilerix.trip.base.Marker;

/**
 * The saved places: the first row is a RoundItemViewHolder (rounded all round when it is the only
 * one), the last a PlaceViewHolder and the rows between ItemViewHolders.
 */
public final class CollectionAdapter extends ListAdapter<CollectionData, BaseControllerViewHolder<CollectionData, CollectionAdapter.CollectionAdapterController>> {

    /**
     * What a saved place's row asks of its owner: open its detail page, remove it.
     */
    public interface CollectionAdapterController extends Marker {
        void openFragment(BaseFragment fragment);

        void removeCollection(CollectionData data);
    }

    private static final DiffUtil.ItemCallback<CollectionData> diffCallback = new DiffUtil.ItemCallback<CollectionData>() {
        @Override
        public boolean areItemsTheSame(CollectionData oldItem, CollectionData newItem) {
            // Both id and type must match, so two places with the same id but different types stay
            // separate rows.
            return oldItem.getId().equals(newItem.getId()) && oldItem.getType().equals(newItem.getType());
        }

        @Override
        public boolean areContentsTheSame(CollectionData oldItem, CollectionData newItem) {
            return oldItem.equals(newItem);
        }
    };

    private final CollectionAdapterController controller;

    public CollectionAdapter(CollectionAdapterController controller) {
        super(diffCallback);
        this.controller = controller;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with three items: position 0 gives 0, position 2 gives 1, position 1 gives 2.
        // With one item, position 0 is both first and last, and the first test wins, so it gets 0.
        // With two items there is no middle row.
        return position == 0 ? 0 : position == getItemCount() - 1 ? 1 : 2;
    }

    @Override
    public BaseControllerViewHolder<CollectionData, CollectionAdapterController> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same collection_item layout; only the holder class differs.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_item, parent, false);
        if (viewType == 0) {
            return new RoundItemViewHolder(view);
        }
        return viewType == 1 ? new PlaceViewHolder(view) : new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseControllerViewHolder<CollectionData, CollectionAdapterController> holder, int position) {
        // This runs on every bind, so a recycled first-row holder picks up the current count; it
        // passes true only when the list holds a single item.
        if (holder instanceof RoundItemViewHolder) {
            ((RoundItemViewHolder) holder).applyCornerRadius(getItemCount() == 1);
        }
        holder.bind(getItem(position), controller);
    }
}
