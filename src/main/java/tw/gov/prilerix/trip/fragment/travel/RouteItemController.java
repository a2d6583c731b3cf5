/*
 * Callbacks for header expand toggles, footer clicks and landmark clicks, by type and id.
 */
package tw.gov.prilerix.trip.fragment.travel;

import tw.gov.prilerix.trip.base.Marker;

public interface RouteItemController extends Marker {
    void onExpandToggled(RouteItem.Header header);

    void onFooterClicked(RouteItem.Footer footer);

    void onLandmarkClicked(int type, int id);
}
