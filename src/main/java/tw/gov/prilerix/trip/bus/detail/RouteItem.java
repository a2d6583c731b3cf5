/*
 * Models the rows of a bus route detail list as two value types under one abstract base. Header
 * carries the route identity, direction, selected sub-route, recent stop, the list of sub-routes
 * and six optional stop labels. Body carries one stop's id, name, bus time text, an integer
 * estimate and an isLast flag. Both build equals, hashCode and toString from every field, so two
 * rows holding the same data compare equal. Header adds copy and a mask-driven copy$default, and
 * Body adds a mask-driven constructor that defaults isLast. Body's isLast is the only field here
 * that can change after construction.
 */
package tw.gov.prilerix.trip.bus.detail;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import tw.gov.prilerix.trip.model2.BusTimeResponse.Route;

public abstract class RouteItem {
    private RouteItem() {
    }

    /**
     * The marker argument is ignored. It only gives this constructor a signature distinct from the
     * private one, so Header and Body can reach the private constructor by passing null.
     */
    public RouteItem(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Header row for a route. Its constructor and copy reject a null routeShortName, routeName or
     * subRouteList, while each of the six stop labels may be null.
     */
    public static final class Header extends RouteItem {
        private final int routeId;
        private final int subRouteUID;
        private final String routeShortName;
        private final String routeName;
        private final int direction;
        private final int selectSubRouteId;
        private final int recentStopId;
        /**
         * Compared and hashed through the list's own equals and hashCode, so two headers whose
         * lists hold equal Route elements in the same order are equal even if the list objects
         * differ.
         */
        private final List<Route> subRouteList;
        /**
         * The six label slots are separate fields rather than a collection. Each may be null, and
         * equals, hashCode and toString treat a null label as a value in its own right.
         */
        private final StopLabel item1;
        private final StopLabel item2;
        private final StopLabel item3;
        private final StopLabel item4;
        private final StopLabel item5;
        private final StopLabel item6;

        @Override
        public boolean equals(Object other) {
            // Identity returns true at once. Otherwise the other object must be a Header and all
            // fourteen fields must match, with Intrinsics.areEqual comparing the reference fields
            // null-safely.
            if (this != other) {
                if (other instanceof Header) {
                    Header header = (Header) other;
                    if (this.routeId == header.routeId && this.subRouteUID == header.subRouteUID
                            && Intrinsics.areEqual(this.routeShortName, header.routeShortName)
                            && Intrinsics.areEqual(this.routeName, header.routeName)
                            && this.direction == header.direction
                            && this.selectSubRouteId == header.selectSubRouteId
                            && this.recentStopId == header.recentStopId
                            && Intrinsics.areEqual(this.subRouteList, header.subRouteList)
                            && Intrinsics.areEqual(this.item1, header.item1)
                            && Intrinsics.areEqual(this.item2, header.item2)
                            && Intrinsics.areEqual(this.item3, header.item3)
                            && Intrinsics.areEqual(this.item4, header.item4)
                            && Intrinsics.areEqual(this.item5, header.item5)
                            && Intrinsics.areEqual(this.item6, header.item6)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order with the multiplier 31, a null reference
            // counting as 0, so headers equal under equals always get the same hash. Int overflow
            // simply wraps. For example routeId 1, subRouteUID 2 and both names null give
            // ((1*31+2)*31+0)*31+0 = 31713 before direction is mixed in.
            int hash = ((this.routeId * 31 + this.subRouteUID) * 31
                    + (this.routeShortName != null ? this.routeShortName.hashCode() : 0)) * 31
                    + (this.routeName != null ? this.routeName.hashCode() : 0);
            hash = (((hash * 31 + this.direction) * 31 + this.selectSubRouteId) * 31 + this.recentStopId) * 31
                    + (this.subRouteList != null ? this.subRouteList.hashCode() : 0);
            hash = hash * 31 + (this.item1 != null ? this.item1.hashCode() : 0);
            hash = hash * 31 + (this.item2 != null ? this.item2.hashCode() : 0);
            hash = hash * 31 + (this.item3 != null ? this.item3.hashCode() : 0);
            hash = hash * 31 + (this.item4 != null ? this.item4.hashCode() : 0);
            hash = hash * 31 + (this.item5 != null ? this.item5.hashCode() : 0);
            hash = hash * 31 + (this.item6 != null ? this.item6.hashCode() : 0);
            return hash;
        }

        @Override
        public String toString() {
            // Each field is read into a local before concatenating. The text lists all fourteen
            // fields in declaration order, printing a null label as null and the sub-route list
            // through its own toString.
            int routeId = this.routeId;
            int subRouteUID = this.subRouteUID;
            String routeShortName = this.routeShortName;
            String routeName = this.routeName;
            int direction = this.direction;
            int selectSubRouteId = this.selectSubRouteId;
            int recentStopId = this.recentStopId;
            List subRouteList = this.subRouteList;
            StopLabel item1 = this.item1;
            StopLabel item2 = this.item2;
            StopLabel item3 = this.item3;
            StopLabel item4 = this.item4;
            StopLabel item5 = this.item5;
            StopLabel item6 = this.item6;
            return "Header(routeId=" + routeId + ", subRouteUID=" + subRouteUID + ", routeShortName=" + routeShortName + ", routeName=" + routeName + ", direction=" + direction + ", selectSubRouteId=" + selectSubRouteId + ", recentStopId=" + recentStopId + ", subRouteList=" + subRouteList + ", item1=" + item1 + ", item2=" + item2 + ", item3=" + item3 + ", item4=" + item4 + ", item5=" + item5 + ", item6=" + item6 + ")";
        }

        /**
         * Builds a new Header purely from the arguments, without reading this instance's fields.
         * The same three null checks as the constructor run first, so a null name or list throws
         * before any object is made.
         */
        public final Header copy(int routeId, int subRouteUID, String routeShortName, String routeName, int direction, int selectSubRouteId, int recentStopId, List<Route> subRouteList, StopLabel item1, StopLabel item2, StopLabel item3, StopLabel item4, StopLabel item5, StopLabel item6) {
            Intrinsics.checkParameterIsNotNull(routeShortName, "routeShortName");
            Intrinsics.checkParameterIsNotNull(routeName, "routeName");
            Intrinsics.checkParameterIsNotNull(subRouteList, "subRouteList");
            return new Header(routeId, subRouteUID, routeShortName, routeName, direction, selectSubRouteId, recentStopId, subRouteList, item1, item2, item3, item4, item5, item6);
        }

        // Each bit set in mask keeps the current value of the matching property.
        public static Header copy$default(Header header, int routeId, int subRouteUID, String routeShortName, String routeName, int direction, int selectSubRouteId, int recentStopId, List subRouteList, StopLabel item1, StopLabel item2, StopLabel item3, StopLabel item4, StopLabel item5, StopLabel item6, int mask, Object marker) {
            // For example mask 0x11 (1 + 16) keeps routeId and direction from header and takes the
            // other twelve values from the arguments. Mask 0x3FFF sets all fourteen bits and
            // yields a field-for-field duplicate. The marker is ignored.
            if ((mask & 1) != 0) {
                routeId = header.routeId;
            }

            if ((mask & 2) != 0) {
                subRouteUID = header.subRouteUID;
            }

            if ((mask & 4) != 0) {
                routeShortName = header.routeShortName;
            }

            if ((mask & 8) != 0) {
                routeName = header.routeName;
            }

            if ((mask & 16) != 0) {
                direction = header.direction;
            }

            if ((mask & 32) != 0) {
                selectSubRouteId = header.selectSubRouteId;
            }

            if ((mask & 64) != 0) {
                recentStopId = header.recentStopId;
            }

            if ((mask & 128) != 0) {
                subRouteList = header.subRouteList;
            }

            if ((mask & 256) != 0) {
                item1 = header.item1;
            }

            if ((mask & 512) != 0) {
                item2 = header.item2;
            }

            if ((mask & 1024) != 0) {
                item3 = header.item3;
            }

            if ((mask & 2048) != 0) {
                item4 = header.item4;
            }

            if ((mask & 4096) != 0) {
                item5 = header.item5;
            }

            if ((mask & 8192) != 0) {
                item6 = header.item6;
            }

            // Delegates to copy, so the non-null checks still apply: a null routeShortName,
            // routeName or subRouteList argument whose mask bit is clear throws.
            return header.copy(routeId, subRouteUID, routeShortName, routeName, direction, selectSubRouteId, recentStopId, subRouteList, item1, item2, item3, item4, item5, item6);
        }

        public final String getRouteName() {
            return this.routeName;
        }

        public final int getSelectSubRouteId() {
            return this.selectSubRouteId;
        }

        public final int getRecentStopId() {
            return this.recentStopId;
        }

        public final List<Route> getSubRouteList() {
            return this.subRouteList;
        }

        public final StopLabel getItem1() {
            return this.item1;
        }

        public final StopLabel getItem2() {
            return this.item2;
        }

        public final StopLabel getItem3() {
            return this.item3;
        }

        public final StopLabel getItem4() {
            return this.item4;
        }

        public final StopLabel getItem5() {
            return this.item5;
        }

        public final StopLabel getItem6() {
            return this.item6;
        }

        /**
         * super(null) goes through the marker constructor of RouteItem. The three null checks run
         * before any field is assigned, and the int fields are stored as given with no range
         * check.
         */
        public Header(int routeId, int subRouteUID, String routeShortName, String routeName, int direction, int selectSubRouteId, int recentStopId, List<Route> subRouteList, StopLabel item1, StopLabel item2, StopLabel item3, StopLabel item4, StopLabel item5, StopLabel item6) {
            super(null);
            Intrinsics.checkParameterIsNotNull(routeShortName, "routeShortName");
            Intrinsics.checkParameterIsNotNull(routeName, "routeName");
            Intrinsics.checkParameterIsNotNull(subRouteList, "subRouteList");
            this.routeId = routeId;
            this.subRouteUID = subRouteUID;
            this.routeShortName = routeShortName;
            this.routeName = routeName;
            this.direction = direction;
            this.selectSubRouteId = selectSubRouteId;
            this.recentStopId = recentStopId;
            this.subRouteList = subRouteList;
            this.item1 = item1;
            this.item2 = item2;
            this.item3 = item3;
            this.item4 = item4;
            this.item5 = item5;
            this.item6 = item6;
        }
    }

    /**
     * One stop row holding the stop id, stop name, bus time text, an integer estimate and the
     * isLast flag. isLast is the only field that can be changed afterwards, through setLast.
     */
    public static final class Body extends RouteItem {
        private final int stopId;
        private final String stopName;
        private final String busTime;
        private final int estimateTime;
        private final String openDataId;
        /**
         * Non-final and part of equals and hashCode, so calling setLast changes how the row
         * compares and hashes. A Body held as a hash key, or compared against a stored copy, must
         * not be flipped meanwhile.
         */
        private boolean isLast;

        @Override
        public boolean equals(Object other) {
            // Identity returns true at once. Otherwise all six fields, including the mutable
            // isLast, must match.
            if (this != other) {
                if (other instanceof Body) {
                    Body body = (Body) other;
                    if (this.stopId == body.stopId && Intrinsics.areEqual(this.stopName, body.stopName)
                            && Intrinsics.areEqual(this.busTime, body.busTime)
                            && this.estimateTime == body.estimateTime
                            && Intrinsics.areEqual(this.openDataId, body.openDataId)
                            && this.isLast == body.isLast) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Uses the same 31-multiplier fold as Header, with the last step adding 1 when isLast
            // is true and 0 when it is false.
            int hash = (this.stopId * 31
                    + (this.stopName != null ? this.stopName.hashCode() : 0)) * 31
                    + (this.busTime != null ? this.busTime.hashCode() : 0);
            hash = (hash * 31 + this.estimateTime) * 31
                    + (this.openDataId != null ? this.openDataId.hashCode() : 0);
            int last = this.isLast ? 1 : 0;
            return hash * 31 + (last != 0 ? 1 : last);
        }

        @Override
        public String toString() {
            int stopId = this.stopId;
            String stopName = this.stopName;
            String busTime = this.busTime;
            int estimateTime = this.estimateTime;
            String openDataId = this.openDataId;
            boolean isLast = this.isLast;
            return "Body(stopId=" + stopId + ", stopName=" + stopName + ", busTime=" + busTime + ", estimateTime=" + estimateTime + ", openDataId=" + openDataId + ", isLast=" + isLast + ")";
        }

        public final String getBusTime() {
            return this.busTime;
        }

        public final int getEstimateTime() {
            return this.estimateTime;
        }

        public final int getStopId() {
            return this.stopId;
        }

        public final String getStopName() {
            return this.stopName;
        }

        public final boolean isLast() {
            return this.isLast;
        }

        /**
         * The only mutator in this file. See the note on the isLast field about its effect on
         * equality and hashing.
         */
        public final void setLast(boolean isLast) {
            this.isLast = isLast;
        }

        /**
         * Rejects a null stopName, busTime or openDataId before assigning anything. stopId and
         * estimateTime accept any int.
         */
        public Body(int stopId, String stopName, String busTime, int estimateTime, String openDataId, boolean isLast) {
            super(null);
            Intrinsics.checkParameterIsNotNull(stopName, "stopName");
            Intrinsics.checkParameterIsNotNull(busTime, "busTime");
            Intrinsics.checkParameterIsNotNull(openDataId, "openDataId");
            this.stopId = stopId;
            this.stopName = stopName;
            this.busTime = busTime;
            this.estimateTime = estimateTime;
            this.openDataId = openDataId;
            this.isLast = isLast;
        }

        // isLast defaults to false when bit 0x20 of mask is set.
        public Body(int stopId, String stopName, String busTime, int estimateTime, String openDataId, boolean isLast, int mask, DefaultConstructorMarker marker) {
            // Bit 0x20 sits at the sixth parameter's position, with bits 1, 2, 4, 8 and 16
            // covering the first five, and those other bits change nothing here. So mask 0x20 with
            // isLast true still builds a row with isLast false, while mask 0x1F keeps isLast as
            // passed. The marker is ignored.
            this(stopId, stopName, busTime, estimateTime, openDataId, (mask & 0x20) != 0 ? false : isLast);
        }
    }
}
