/*
 * Immutable description of one route variant: a numeric id, an optional sub-route id, short and
 * full names, a direction and an optional group, mapped to JSON keys through @SerializedName. The
 * single constructor takes every field and checks none, so the String and Integer fields may be
 * null. routeId and direction are primitive ints and always hold a value. equals and hashCode
 * compare and hash all six fields.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

public final class Route {

    @SerializedName("routeId")
    private final int routeId;

    @SerializedName("subRouteUID")
    private final Integer subRouteUID;

    @SerializedName("routeShortName")
    private final String routeShortName;

    @SerializedName("routeName")
    private final String routeName;

    @SerializedName("direction")
    private final int direction;

    @SerializedName("routeGroup")
    private final Integer routeGroup;

    public Route(int routeId, Integer subRouteUID, String routeShortName, String routeName, int direction, Integer routeGroup) {
        this.routeId = routeId;
        this.subRouteUID = subRouteUID;
        this.routeShortName = routeShortName;
        this.routeName = routeName;
        this.direction = direction;
        this.routeGroup = routeGroup;
    }

    public final int getDirection() {
        return this.direction;
    }

    public final Integer getRouteGroup() {
        return this.routeGroup;
    }

    public final int getRouteId() {
        return this.routeId;
    }

    public final String getRouteName() {
        return this.routeName;
    }

    public final String getRouteShortName() {
        return this.routeShortName;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Route) {
                Route route = (Route) other;
                // routeId and direction are compared with ==, and the boxed and String fields
                // null-safely. The test is split into two stages that together require all six
                // fields to match.
                if ((this.routeId == route.routeId) && kotlin.jvm.internal.Intrinsics.areEqual(this.subRouteUID, route.subRouteUID) && kotlin.jvm.internal.Intrinsics.areEqual(this.routeShortName, route.routeShortName) && kotlin.jvm.internal.Intrinsics.areEqual(this.routeName, route.routeName)) {
                    if ((this.direction == route.direction) && kotlin.jvm.internal.Intrinsics.areEqual(this.routeGroup, route.routeGroup)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The getter is spelled Uid, while the field and the JSON key use UID.
     */
    public final Integer getSubRouteUid() {
        return this.subRouteUID;
    }

    @Override
    public int hashCode() {
        // routeId and direction enter the hash as raw ints. Example with routeId=2, direction=0
        // and all other fields null: 62, then 1922, then 59582, then (59582*31+0)*31 = 57258302,
        // plus 0 for routeGroup.
        int routeIdPart = this.routeId * 31;
        Integer subRouteUID = this.subRouteUID;
        int result = 0;
        int afterSubRouteUID = (routeIdPart + (subRouteUID != null ? subRouteUID.hashCode() : 0)) * 31;
        String routeShortName = this.routeShortName;
        int afterRouteShortName = (afterSubRouteUID + (routeShortName != null ? routeShortName.hashCode() : 0)) * 31;
        String routeName = this.routeName;
        int afterDirection = (((afterRouteShortName + (routeName != null ? routeName.hashCode() : 0)) * 31) + this.direction) * 31;
        Integer routeGroup = this.routeGroup;
        if (routeGroup != null) {
            result = routeGroup.hashCode();
        }
        return afterDirection + result;
    }

    @Override
    public String toString() {
        return "Route(routeId=" + this.routeId + ", subRouteUID=" + this.subRouteUID + ", routeShortName=" + this.routeShortName + ", routeName=" + this.routeName + ", direction=" + this.direction + ", routeGroup=" + this.routeGroup + ")";
    }
}
