package tw.gov.prilerix.trip.base

/**
 * Marks the controllers that BaseControllerViewHolder binds its items with.
 */
interface Marker
