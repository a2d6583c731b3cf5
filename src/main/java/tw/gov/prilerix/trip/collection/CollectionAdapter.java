package tw.gov.prilerix.trip.collection;

import tw.gov.prilerix.trip.base.BaseFragment;
import tw.gov.prilerix.trip.base.Marker;

/**
 * Skeleton: the screen's own issue completes it.
 */
public final class CollectionAdapter {
    public interface CollectionAdapterController extends Marker {
        void openFragment(BaseFragment fragment);

        void onDataClick(CollectionData data);
    }
}
