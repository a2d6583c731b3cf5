/*
 * Services the search screen lends its result rows: reporting a pick, telling whether a position
 * is the last row, and giving the display language code.
 */
package tw.gov.prilerix.trip.search;

import tw.gov.prilerix.trip.base.Marker;
import tw.gov.prilerix.trip.model2.LocationItem;

public interface SearchLocationController extends Marker {
    void onLocationSelected(LocationItem locationItem);

    boolean isLastItem(int position);

    String getLanguage();
}
