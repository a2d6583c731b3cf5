/*
 * Builds the JSON body of a stop information request: device, language, location as lat and lng
 * strings, stop id, and the user's token and userId, each under its @SerializedName key. All
 * fields are final and set only by the constructor; equals, hashCode and toString compare, hash
 * and print all seven in the same order.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StopInfoRequest {

    @SerializedName("device")
    private final Integer device;

    @SerializedName("lang")
    private final String lang;

    @SerializedName("lat")
    private final String lat;

    @SerializedName("lng")
    private final String lng;

    @SerializedName("stopId")
    private final Integer stopId;

    @SerializedName("token")
    private final String token;

    @SerializedName("userId")
    private final Integer userId;

    /**
     * Any argument may be null; Gson by default leaves null fields out of the JSON it writes, so a
     * null here drops that key unless the Gson instance is set to serialize nulls.
     */
    public StopInfoRequest(Integer device, String lang, String lat, String lng, Integer stopId, String token, Integer userId) {
        this.device = device;
        this.lang = lang;
        this.lat = lat;
        this.lng = lng;
        this.stopId = stopId;
        this.token = token;
        this.userId = userId;
    }

    /**
     * Two requests are equal when all seven fields match, with null matching only null.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StopInfoRequest) {
                StopInfoRequest request = (StopInfoRequest) other;
                if (Intrinsics.areEqual(this.device, request.device) && Intrinsics.areEqual(this.lang, request.lang) && Intrinsics.areEqual(this.lat, request.lat) && Intrinsics.areEqual(this.lng, request.lng) && Intrinsics.areEqual(this.stopId, request.stopId) && Intrinsics.areEqual(this.token, request.token) && Intrinsics.areEqual(this.userId, request.userId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the same 31-based fold as the other model classes, with 0 for each null field; for
     * device = 1 and all else null the result is 1 multiplied by 31 six times, which is 887503681.
     */
    public int hashCode() {
        Integer integerValue = this.device;
        int result = (integerValue != null ? integerValue.hashCode() : 0) * 31;
        String stringValue = this.lang;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.lat;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.lng;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        integerValue = this.stopId;
        result = (result + (integerValue != null ? integerValue.hashCode() : 0)) * 31;
        stringValue = this.token;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        integerValue = this.userId;
        return result + (integerValue != null ? integerValue.hashCode() : 0);
    }

    public String toString() {
        return "StopInfoRequest(device=" + this.device + ", lang=" + this.lang + ", lat=" + this.lat + ", lng=" + this.lng + ", stopId=" + this.stopId + ", token=" + this.token + ", userId=" + this.userId + ")";
    }


}
