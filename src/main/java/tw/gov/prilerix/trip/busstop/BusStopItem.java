/*
 * Immutable value for one stop row: first and last position flags, route, destination and stop
 * names, and the stop id. Equality and hashing cover all six fields, so the diff callback can
 * compare rows by value.
 */
package tw.gov.prilerix.trip.busstop;

import kotlin.jvm.internal.Intrinsics;

public final class BusStopItem {

    /**
     * The position flags take part in equality, so a stop that moves to or from either end of the
     * list becomes a different item.
     */
    private final boolean isFirst;

    private final boolean isLast;

    private final String routeName;

    private final String destName;

    private final String stopName;

    private final int stopId;

    public BusStopItem(boolean isFirst, boolean isLast, String routeName, String destName, String stopName, int stopId) {
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.routeName = routeName;
        this.destName = destName;
        this.stopName = stopName;
        this.stopId = stopId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof BusStopItem) {
            BusStopItem item = (BusStopItem) other;
            // Names are compared null-safely, so two items holding null in the same name slots
            // still count as equal.
            if (this.isFirst == item.isFirst && this.isLast == item.isLast && Intrinsics.areEqual(this.routeName, item.routeName) && Intrinsics.areEqual(this.destName, item.destName) && Intrinsics.areEqual(this.stopName, item.stopName) && this.stopId == item.stopId) {
                return true;
            }
        }

        return false;
    }

    public final String getDestName() {
        return this.destName;
    }

    public final String getRouteName() {
        return this.routeName;
    }

    public final int getStopId() {
        return this.stopId;
    }

    public final String getStopName() {
        return this.stopName;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, using multiplier 31. For example,
        // isFirst=true and isLast=false give 1*31+0 = 31 before the names are mixed in. Null names
        // add 0, and overflow wraps, which hashing tolerates.
        int result = this.isFirst ? 1 : 0;
        result = result * 31 + (this.isLast ? 1 : 0);
        result = result * 31 + (this.routeName != null ? this.routeName.hashCode() : 0);
        result = result * 31 + (this.destName != null ? this.destName.hashCode() : 0);
        result = result * 31 + (this.stopName != null ? this.stopName.hashCode() : 0);
        return result * 31 + this.stopId;
    }

    public final boolean isFirst() {
        return this.isFirst;
    }

    public final boolean isLast() {
        return this.isLast;
    }

    @Override
    public String toString() {
        // Lists every field by name, for logging.
        return "UiReminder(isFirst=" + this.isFirst + ", isLast=" + this.isLast + ", routeName=" + this.routeName + ", destName=" + this.destName + ", stopName=" + this.stopName + ", stopId=" + this.stopId + ")";
    }
}
