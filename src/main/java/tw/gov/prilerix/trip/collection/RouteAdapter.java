/*
 * Lists the saved routes, one RouteViewHolder per Travel, each inflated from
 * collection_route_item. Both DiffUtil callbacks use Travel.equals, and each bind hands the row
 * the controller for language, replanning and removal.
 */
package tw.gov.prilerix.trip.collection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.Marker;
import tw.gov.prilerix.trip.model2.Travel;

/**
 * The saved routes, one RouteViewHolder each.
 */
public final class RouteAdapter extends ListAdapter<Travel, RouteViewHolder> {

    /**
     * What a saved route's row asks of its owner: the language of its names, plan it again, remove
     * it (removeRoute, with its collection id).
     */
    public interface RouteController extends Marker {
        String getLanguage();

        void showRoute(Travel travel);

        void removeRoute(int collectionId);
    }

    private static final DiffUtil.ItemCallback<Travel> diffCallback = new DiffUtil.ItemCallback<Travel>() {
        @Override
        public boolean areItemsTheSame(Travel oldItem, Travel newItem) {
            // Because identity is full equality, a route whose fields change counts as one item
            // removed and another inserted rather than one item changed, and areContentsTheSame
            // reports no change for any pair it is given.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(Travel oldItem, Travel newItem) {
            return oldItem.equals(newItem);
        }
    };

    private final RouteController controller;

    public RouteAdapter(RouteController controller) {
        super(diffCallback);
        this.controller = controller;
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_route_item, parent, false);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {
        holder.bind(getItem(position), controller);
    }
}
