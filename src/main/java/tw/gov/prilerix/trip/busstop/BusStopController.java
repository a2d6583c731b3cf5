/*
 * Callbacks that a bus stop row reports to, each keyed by the stop's integer id.
 */
package tw.gov.prilerix.trip.busstop;

import tw.gov.prilerix.trip.base.Marker;

public interface BusStopController extends Marker {
    void onCancelClicked(int id);

    void onStopClicked(int id);
}
