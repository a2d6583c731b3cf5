/*
 * Shared DiffUtil callback for search results that never matches two items, so each submitted list
 * is treated as entirely new.
 */
package tw.gov.prilerix.trip.search;

import androidx.recyclerview.widget.DiffUtil;

import tw.gov.prilerix.trip.model2.LocationItem;

public final class SearchLocationDiff {

    private static final DiffUtil.ItemCallback<LocationItem> callback = new DiffUtil.ItemCallback<LocationItem>() {

        @Override
        public boolean areContentsTheSame(LocationItem oldItem, LocationItem newItem) {
            return false;
        }

        @Override
        public boolean areItemsTheSame(LocationItem oldItem, LocationItem newItem) {
            // Returning false here means every old row is removed and every new row inserted, so
            // each row is rebound and its last-row styling recomputed even when the results are
            // unchanged.
            return false;
        }
    };

    public static DiffUtil.ItemCallback<LocationItem> getItemCallback() {
        return callback;
    }
}
