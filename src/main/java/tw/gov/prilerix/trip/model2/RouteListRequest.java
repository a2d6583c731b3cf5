/*
 * Immutable JSON request body for a route list call. It carries the same user, token, language,
 * device and position fields as the index request, plus a routeId and two string ids, majorId and
 * minorId. It has a plain nine-argument constructor and a Kotlin-style default-argument
 * constructor, which substitutes defaults for some of the first six values before delegating.
 * equals, hashCode and toString cover all nine fields in declaration order.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RouteListRequest {
    @SerializedName("userId")
    private final Integer userId;
    @SerializedName("token")
    private final String token;
    @SerializedName("lang")
    private final String lang;
    @SerializedName("device")
    private final Integer device;
    @SerializedName("lng")
    private final String lng;
    @SerializedName("lat")
    private final String lat;
    /**
     * A primitive int, so it is always written to the JSON, even as 0, whereas default Gson
     * settings leave out the nullable fields when they are null.
     */
    @SerializedName("routeId")
    private final int routeId;
    @SerializedName("majorId")
    private final String majorId;
    @SerializedName("minorId")
    private final String minorId;

    public RouteListRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, int routeId, String majorId, String minorId) {
        this.userId = userId;
        this.token = token;
        this.lang = lang;
        this.device = device;
        this.lng = lng;
        this.lat = lat;
        this.routeId = routeId;
        this.majorId = majorId;
        this.minorId = minorId;
    }

    // Arguments whose bit is set in mask are replaced by their defaults.
    public RouteListRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, int routeId, String majorId, String minorId, int mask, DefaultConstructorMarker marker) {
        // Each bit maps to an argument position: 1 sets userId to 0, 2 sets token to "", 8 sets
        // device to 1, and 16 and 32 set lng and lat to "0". Bit 4 has no effect, so lang and the
        // last three arguments are always used as passed, and marker is never read. Example: mask
        // 59 (1+2+8+16+32) keeps only lang, routeId, majorId and minorId from the caller.
        this((mask & 1) != 0 ? Integer.valueOf(0) : userId, (mask & 2) != 0 ? "" : token, lang,
                (mask & 8) != 0 ? Integer.valueOf(1) : device, (mask & 16) != 0 ? "0" : lng, (mask & 32) != 0 ? "0" : lat,
                routeId, majorId, minorId);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RouteListRequest) {
                RouteListRequest that = (RouteListRequest)other;
                if (Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.token, that.token) && Intrinsics.areEqual(this.lang, that.lang) && Intrinsics.areEqual(this.device, that.device) && Intrinsics.areEqual(this.lng, that.lng) && Intrinsics.areEqual(this.lat, that.lat) && this.routeId == that.routeId && Intrinsics.areEqual(this.majorId, that.majorId) && Intrinsics.areEqual(this.minorId, that.minorId)) {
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
        int result = this.userId != null ? this.userId.hashCode() : 0;
        result = result * 31 + (this.token != null ? this.token.hashCode() : 0);
        result = result * 31 + (this.lang != null ? this.lang.hashCode() : 0);
        result = result * 31 + (this.device != null ? this.device.hashCode() : 0);
        result = result * 31 + (this.lng != null ? this.lng.hashCode() : 0);
        result = result * 31 + (this.lat != null ? this.lat.hashCode() : 0);
        // routeId is a primitive, so its value is added directly rather than through a null check.
        result = result * 31 + this.routeId;
        result = result * 31 + (this.majorId != null ? this.majorId.hashCode() : 0);
        result = result * 31 + (this.minorId != null ? this.minorId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RouteListRequest(userId=" + this.userId + ", token=" + this.token + ", lang=" + this.lang + ", device=" + this.device + ", lng=" + this.lng + ", lat=" + this.lat + ", routeId=" + this.routeId + ", majorId=" + this.majorId + ", minorId=" + this.minorId + ")";
    }
}
