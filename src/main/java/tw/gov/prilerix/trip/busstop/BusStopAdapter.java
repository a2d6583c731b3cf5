/*
 * Feeds a RecyclerView with BusStopItem rows. ListAdapter diffs each submitted list with the
 * shared BusStopDiff callback. Every row view is inflated from the bus stop item layout and
 * wrapped in a ReminderViewHolder. Binding hands the holder both the item and the one shared
 * controller, so the row can report its events to it.
 */
package tw.gov.prilerix.trip.busstop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.BaseControllerViewHolder;

public final class BusStopAdapter extends ListAdapter<BusStopItem, BaseControllerViewHolder<BusStopItem, BusStopController>> {
    private final BusStopController controller;

    public BusStopAdapter(BusStopController controller) {
        // The diff callback is a single static instance, so every bus stop adapter compares rows
        // the same way.
        super(BusStopDiff.getItemCallback());
        this.controller = controller;
    }

    @Override
    public void onBindViewHolder(BaseControllerViewHolder<BusStopItem, BusStopController> holder, int position) {
        holder.bind(getItem(position), controller);
    }

    @Override
    public BaseControllerViewHolder<BusStopItem, BusStopController> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_bus_stop_item_body, parent, false);
        return new ReminderViewHolder(view);
    }
}
