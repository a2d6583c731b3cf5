/*
 * Immutable JSON request body for the route index call, carrying a user id, token, language,
 * device code and a position given as two strings. The constructor sets all six values once and
 * they never change, and Gson writes them under the annotated keys. With default Gson settings any
 * null argument is simply absent from the JSON. equals, hashCode and toString cover all six fields
 * in declaration order.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RouteIndexRequest {
    @SerializedName("userId")
    private final Integer userId;
    @SerializedName("token")
    private final String token;
    @SerializedName("lang")
    private final String lang;
    @SerializedName("device")
    private final Integer device;
    /**
     * Coordinates travel as strings, so the caller chooses their formatting, and the JSON holds
     * quoted text rather than numbers.
     */
    @SerializedName("lng")
    private final String lng;
    @SerializedName("lat")
    private final String lat;

    public RouteIndexRequest(Integer userId, String token, String lang, Integer device, String lng, String lat) {
        this.userId = userId;
        this.token = token;
        this.lang = lang;
        this.device = device;
        this.lng = lng;
        this.lat = lat;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RouteIndexRequest) {
                RouteIndexRequest that = (RouteIndexRequest)other;
                if (Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.token, that.token) && Intrinsics.areEqual(this.lang, that.lang) && Intrinsics.areEqual(this.device, that.device) && Intrinsics.areEqual(this.lng, that.lng) && Intrinsics.areEqual(this.lat, that.lat)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the field hashes with the 31 multiplier in declaration order, with null counting as
     * 0, over the same fields equals compares.
     */
    @Override
    public int hashCode() {
        int result = this.userId != null ? this.userId.hashCode() : 0;
        result = result * 31 + (this.token != null ? this.token.hashCode() : 0);
        result = result * 31 + (this.lang != null ? this.lang.hashCode() : 0);
        result = result * 31 + (this.device != null ? this.device.hashCode() : 0);
        result = result * 31 + (this.lng != null ? this.lng.hashCode() : 0);
        result = result * 31 + (this.lat != null ? this.lat.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RouteIndexRequest(userId=" + this.userId + ", token=" + this.token + ", lang=" + this.lang + ", device=" + this.device + ", lng=" + this.lng + ", lat=" + this.lat + ")";
    }
}
