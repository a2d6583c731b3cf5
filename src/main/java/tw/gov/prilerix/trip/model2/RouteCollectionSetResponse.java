/*
 * Holds a three-field status reply (msg, res, resCode) that Gson fills from the matching JSON
 * keys, with value-based equals, hashCode and toString and no getters.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RouteCollectionSetResponse {
    @SerializedName("msg")
    private String msg;
    @SerializedName("res")
    private Integer res;
    @SerializedName("resCode")
    private Integer resCode;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RouteCollectionSetResponse) {
                RouteCollectionSetResponse routeCollectionSetResponse = (RouteCollectionSetResponse) other;
                if (Intrinsics.areEqual(this.msg, routeCollectionSetResponse.msg) && Intrinsics.areEqual(this.res, routeCollectionSetResponse.res) && Intrinsics.areEqual(this.resCode, routeCollectionSetResponse.resCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String msg = this.msg;
        int msgHash = (msg != null ? msg.hashCode() : 0) * 31;
        Integer res = this.res;
        int resHash = res != null ? res.hashCode() : 0;
        int result = (msgHash + resHash) * 31;
        Integer resCode = this.resCode;
        // Returning result when resCode is null is the same as adding 0. So res = 1 with resCode
        // null and res = 1 with resCode 0 both hash to 31, while equals still tells them apart.
        if (resCode != null) {
            return result + resCode.hashCode();
        }
        return result;
    }

    @Override
    public String toString() {
        return "RouteCollectionSetResponse(msg=" + this.msg + ", res=" + this.res + ", resCode=" + this.resCode + ")";
    }
}
