/*
 * Feeds search results into a RecyclerView. Lists are diffed with the shared SearchLocationDiff
 * callback. Each row is inflated from the result layout and bound by a SearchLocationViewHolder.
 * The holder receives the controller, which it asks for the language and the last-row check and
 * tells about picks.
 */
package tw.gov.prilerix.trip.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.BaseControllerViewHolder;
import tw.gov.prilerix.trip.model2.LocationItem;

public final class SearchLocationAdapter extends ListAdapter<LocationItem, BaseControllerViewHolder<LocationItem, SearchLocationController>> {
    private final SearchLocationController controller;

    public SearchLocationAdapter(SearchLocationController controller) {
        super(SearchLocationDiff.getItemCallback());
        this.controller = controller;
    }

    @Override
    public void onBindViewHolder(BaseControllerViewHolder<LocationItem, SearchLocationController> holder, int position) {
        // getItem reads from the list most recently submitted, and the controller instance is the
        // same one for every row.
        holder.bind(getItem(position), controller);
    }

    @Override
    public BaseControllerViewHolder<LocationItem, SearchLocationController> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_location_result_view_holder, parent, false);
        // The holder is returned as its base type, so onBindViewHolder can call bind without
        // knowing the concrete class.
        return new SearchLocationViewHolder(view);
    }
}
