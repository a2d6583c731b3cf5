/*
 * Decoded reply of a route list call: the result fields res, resCode and msg plus a list of Route
 * entries. Gson fills all of them by reflection from the annotated keys and leaves a field null
 * when its key is missing. Getters expose res, msg and the route list. equals, hashCode and
 * toString cover all four fields, and list equality defers to List.equals and the Route type's own
 * equals.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RouteListResponse {
    @SerializedName("res")
    private Integer res;
    @SerializedName("resCode")
    private Integer resCode;
    @SerializedName("msg")
    private String msg;
    @SerializedName("routeList")
    private List<Route> routeList;

    public final Integer getRes() {
        return this.res;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final List<Route> getRouteList() {
        return this.routeList;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RouteListResponse) {
                RouteListResponse that = (RouteListResponse)other;
                if (Intrinsics.areEqual(this.res, that.res) && Intrinsics.areEqual(this.resCode, that.resCode) && Intrinsics.areEqual(this.msg, that.msg) && Intrinsics.areEqual(this.routeList, that.routeList)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Example: with all four fields null the result is 0, and with only res set to 1 it is 1 *
     * 31^3 = 29,791.
     */
    @Override
    public int hashCode() {
        int result = this.res != null ? this.res.hashCode() : 0;
        result = result * 31 + (this.resCode != null ? this.resCode.hashCode() : 0);
        result = result * 31 + (this.msg != null ? this.msg.hashCode() : 0);
        result = result * 31 + (this.routeList != null ? this.routeList.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RouteListResponse(res=" + this.res + ", resCode=" + this.resCode + ", msg=" + this.msg + ", routeList=" + this.routeList + ")";
    }
}
