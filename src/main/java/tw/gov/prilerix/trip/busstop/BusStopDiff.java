/*
 * Holds one shared DiffUtil callback for bus stop lists, in which identity and content both rely
 * on full value equality.
 */
package tw.gov.prilerix.trip.busstop;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class BusStopDiff {
    private static final DiffUtil.ItemCallback<BusStopItem> callback = new DiffUtil.ItemCallback<BusStopItem>() {

        @Override
        public boolean areContentsTheSame(BusStopItem oldItem, BusStopItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(BusStopItem oldItem, BusStopItem newItem) {
            // Because identity also compares all fields, a change in any field makes DiffUtil see
            // a removal plus an insertion rather than an in-place change.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    public static DiffUtil.ItemCallback<BusStopItem> getItemCallback() {
        return callback;
    }
}
