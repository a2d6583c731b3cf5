/*
 * Holds one route plan decoded from JSON by Gson under the annotated keys, most of them
 * capitalised. Start, end, plan, transport types, car info and total time have getters. The other
 * fields, such as fares, distance, the route strings and the Object-typed fields, have no getter
 * and serve only in equality, hashing and printing. Value equality covers all eighteen fields, and
 * RouteNavigationItemList depends on it for lookup and removal.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RouteNavigationItem {
    @SerializedName(value="ArrTime")
    private String arrTime;

    /**
     * Typed as Object, so Gson stores whatever JSON value appears here as a generic structure
     * (map, list, string, number or null), and equals and hashCode then use that structure's own
     * equality; the same holds for the other two Object fields below.
     */
    @SerializedName(value="EGoogleRoute")
    private Object eGoogleRoute;

    @SerializedName(value="End")
    private String end;

    @SerializedName(value="Epxy")
    private String epxy;

    @SerializedName(value="fareCash")
    private String fareCash;

    @SerializedName(value="fareIc")
    private String fareIc;

    @SerializedName(value="GoogleRoute")
    private String googleRoute;

    @SerializedName(value="PathId")
    private List<String> pathId;

    /**
     * Each entry of this list is itself a list of strings; a missing key leaves it null, which
     * callers of getPlan must tell apart from an empty list.
     */
    @SerializedName(value="Plan")
    private List<List<String>> plan;

    @SerializedName(value="SGoogleRoute")
    private String sGoogleRoute;

    @SerializedName(value="Spxy")
    private String spxy;

    @SerializedName(value="Start")
    private String start;

    @SerializedName(value="tGoogleRoute")
    private Object tGoogleRoute;

    @SerializedName(value="tSpot")
    private Object tSpot;

    /**
     * time is a primitive int, so a missing key leaves it at 0 rather than null, and equals
     * compares it with == instead of a null-safe call.
     */
    @SerializedName(value="Time")
    private int time;

    /**
     * TotalDist and the two fare fields are strings, so any arithmetic on them needs parsing
     * first.
     */
    @SerializedName(value="TotalDist")
    private String totalDist;

    @SerializedName(value="TransCarInfo")
    private List<String> transCarInfo;

    @SerializedName(value="TransType")
    private List<String> transType;

    public final String getEnd() {
        return this.end;
    }

    public final List<List<String>> getPlan() {
        return this.plan;
    }

    public final String getStart() {
        return this.start;
    }

    public final int getTime() {
        return this.time;
    }

    public final List<String> getTransCarInfo() {
        return this.transCarInfo;
    }

    /**
     * The same instance returns true; otherwise the seventeen reference fields must match under
     * null-safe comparison and time must match with ==.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof RouteNavigationItem)) {
                RouteNavigationItem routeNavigationItem = (RouteNavigationItem) other;
                if ((kotlin.jvm.internal.Intrinsics.areEqual(this.arrTime, routeNavigationItem.arrTime)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.eGoogleRoute, routeNavigationItem.eGoogleRoute)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.end, routeNavigationItem.end)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.epxy, routeNavigationItem.epxy)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.fareCash, routeNavigationItem.fareCash)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.fareIc, routeNavigationItem.fareIc)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.googleRoute, routeNavigationItem.googleRoute)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.pathId, routeNavigationItem.pathId)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.plan, routeNavigationItem.plan)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.sGoogleRoute, routeNavigationItem.sGoogleRoute)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.spxy, routeNavigationItem.spxy)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.start, routeNavigationItem.start)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.tGoogleRoute, routeNavigationItem.tGoogleRoute)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.tSpot, routeNavigationItem.tSpot)) && (this.time == routeNavigationItem.time) && (kotlin.jvm.internal.Intrinsics.areEqual(this.totalDist, routeNavigationItem.totalDist)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.transCarInfo, routeNavigationItem.transCarInfo)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.transType, routeNavigationItem.transType))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final List<String> getTransType() {
        return this.transType;
    }

    /**
     * Uses the same h = (h + field) * 31 fold; around tSpot and time the multiply is split across
     * steps, but the arithmetic is unchanged. Example: with only time set to 5, withTSpot is 0 and
     * withTime is (0 * 31 + 5) * 31 = 155. totalDist and transCarInfo then multiply by 31 to give
     * 4805 and 148955, and the null transType adds 0, so the result is 148955.
     */
    public int hashCode() {
        int nullHash = 0;
        int fieldHash = this.arrTime != null ? this.arrTime.hashCode() : 0;
        int withArrTime = fieldHash * 31;
        fieldHash = this.eGoogleRoute != null ? this.eGoogleRoute.hashCode() : 0;
        int withEGoogleRoute = (withArrTime + fieldHash) * 31;
        fieldHash = this.end != null ? this.end.hashCode() : 0;
        int withEnd = (withEGoogleRoute + fieldHash) * 31;
        fieldHash = this.epxy != null ? this.epxy.hashCode() : 0;
        int withEpxy = (withEnd + fieldHash) * 31;
        fieldHash = this.fareCash != null ? this.fareCash.hashCode() : 0;
        int withFareCash = (withEpxy + fieldHash) * 31;
        fieldHash = this.fareIc != null ? this.fareIc.hashCode() : 0;
        int withFareIc = (withFareCash + fieldHash) * 31;
        fieldHash = this.googleRoute != null ? this.googleRoute.hashCode() : 0;
        int withGoogleRoute = (withFareIc + fieldHash) * 31;
        fieldHash = this.pathId != null ? this.pathId.hashCode() : 0;
        int withPathId = (withGoogleRoute + fieldHash) * 31;
        fieldHash = this.plan != null ? this.plan.hashCode() : 0;
        int withPlan = (withPathId + fieldHash) * 31;
        fieldHash = this.sGoogleRoute != null ? this.sGoogleRoute.hashCode() : 0;
        int withSGoogleRoute = (withPlan + fieldHash) * 31;
        fieldHash = this.spxy != null ? this.spxy.hashCode() : 0;
        int withSpxy = (withSGoogleRoute + fieldHash) * 31;
        fieldHash = this.start != null ? this.start.hashCode() : 0;
        int withStart = (withSpxy + fieldHash) * 31;
        fieldHash = this.tGoogleRoute != null ? this.tGoogleRoute.hashCode() : 0;
        int withTGoogleRoute = (withStart + fieldHash) * 31;
        fieldHash = this.tSpot != null ? this.tSpot.hashCode() : 0;
        int withTSpot = withTGoogleRoute + fieldHash;
        fieldHash = this.time;
        int withTime = ((withTSpot * 31) + fieldHash) * 31;
        fieldHash = this.totalDist != null ? this.totalDist.hashCode() : 0;
        int withTotalDist = (withTime + fieldHash) * 31;
        fieldHash = this.transCarInfo != null ? this.transCarInfo.hashCode() : 0;
        int withTransCarInfo = (withTotalDist + fieldHash) * 31;
        return withTransCarInfo + (this.transType != null ? this.transType.hashCode() : nullHash);
    }

    /**
     * Prints all eighteen fields in declaration order; the Object-typed fields print through their
     * own toString.
     */
    public String toString() {
        return "RouteNavigationItem(arrTime=" + this.arrTime + ", eGoogleRoute=" + this.eGoogleRoute + ", end=" + this.end + ", epxy=" + this.epxy + ", fareCash=" + this.fareCash + ", fareIc=" + this.fareIc + ", googleRoute=" + this.googleRoute + ", pathId=" + this.pathId + ", plan=" + this.plan + ", sGoogleRoute=" + this.sGoogleRoute + ", spxy=" + this.spxy + ", start=" + this.start + ", tGoogleRoute=" + this.tGoogleRoute + ", tSpot=" + this.tSpot + ", time=" + this.time + ", totalDist=" + this.totalDist + ", transCarInfo=" + this.transCarInfo + ", transType=" + this.transType + ")";
    }
}
