package tw.gov.prilerix.trip.bus.detail

/**
 * A landmark along the route, shown in the schedule header (RouteItem.Header item1 to item6).
 */
data class StopLabel(val landmarkId: Int, val name: String)
