package tw.gov.prilerix.trip.collection;

import tw.gov.prilerix.trip.base.Marker;
import tw.gov.prilerix.trip.model2.Travel;

/**
 * Skeleton: the screen's own issue completes it.
 */
public final class RouteAdapter {
    public interface RouteController extends Marker {
        String getTitle();

        void showRoute(Travel travel);

        void loadRoutes(int collectionId);
    }
}
