/*
 * Holds the values of one location call as an immutable object, and Gson maps each field to the
 * JSON key named in its @SerializedName. The mask constructor fills selected fields with defaults
 * and then delegates to the full constructor, after which the values never change. equals,
 * hashCode and toString all cover the same ten fields, so two requests built from equal values
 * compare equal and hash alike.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request body of the location call.
 */

public final class LocationRequest {
    @SerializedName("userId")
    private final Integer userId;
    @SerializedName("token")
    private final String token;
    @SerializedName("lang")
    private final String lang;
    @SerializedName("device")
    private final Integer device;
    /**
     * lng and lat are carried as strings, not numbers, and both default to "0".
     */
    @SerializedName("lng")
    private final String lng;
    @SerializedName("lat")
    private final String lat;
    @SerializedName("beaconId")
    private final String beaconId;
    @SerializedName("deviceId")
    private final String deviceId;
    @SerializedName("majorId")
    private final String majorId;
    @SerializedName("minorId")
    private final String minorId;

    /**
     * Stores each argument as given; null is accepted for every field.
     */
    public LocationRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, String beaconId, String deviceId, String majorId, String minorId) {
        this.userId = userId;
        this.token = token;
        this.lang = lang;
        this.device = device;
        this.lng = lng;
        this.lat = lat;
        this.beaconId = beaconId;
        this.deviceId = deviceId;
        this.majorId = majorId;
        this.minorId = minorId;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public LocationRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, String beaconId, String deviceId, String majorId, String minorId, int mask, DefaultConstructorMarker marker) {
        // Bit 1 sets userId to 0, 2 sets token to "", 8 sets device to 1, 16 sets lng to "0", 32
        // sets lat to "0" and 64 sets beaconId to ""; lang, deviceId, majorId and minorId pass
        // through whatever the mask holds. For example, mask 48 sets lng and lat to "0" and keeps
        // every other argument. The marker argument is not read.
        this((mask & 1) != 0 ? Integer.valueOf(0) : userId, (mask & 2) != 0 ? "" : token, lang, (mask & 8) != 0 ? Integer.valueOf(1) : device, (mask & 16) != 0 ? "0" : lng, (mask & 32) != 0 ? "0" : lat, (mask & 64) != 0 ? "" : beaconId, deviceId, majorId, minorId);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise the other object must be a
        // LocationRequest whose ten fields all match, and Intrinsics.areEqual treats two nulls as
        // equal.
        if (this != other) {
            if (other instanceof LocationRequest) {
                LocationRequest request = (LocationRequest)other;
                if (Intrinsics.areEqual(this.userId, request.userId) && Intrinsics.areEqual(this.token, request.token) && Intrinsics.areEqual(this.lang, request.lang) && Intrinsics.areEqual(this.device, request.device) && Intrinsics.areEqual(this.lng, request.lng) && Intrinsics.areEqual(this.lat, request.lat) && Intrinsics.areEqual(this.beaconId, request.beaconId) && Intrinsics.areEqual(this.deviceId, request.deviceId) && Intrinsics.areEqual(this.majorId, request.majorId) && Intrinsics.areEqual(this.minorId, request.minorId)) {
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
        int minorIdHash = 0;
        // Folds the fields in declaration order as hash = hash * 31 + fieldHash, using 0 for a
        // null field, and the int arithmetic wraps on overflow. A request whose fields are all
        // null hashes to 0.
        int result = ((this.userId != null?this.userId.hashCode():0) * 31 + (this.token != null?this.token.hashCode():0)) * 31;
        String text = this.lang;
        int partial = (result + (text != null?text.hashCode():0)) * 31;
        Integer number = this.device;
        partial = (partial + (number != null?number.hashCode():0)) * 31;
        text = this.lng;
        int hash = (partial + (text != null?text.hashCode():0)) * 31;
        text = this.lat;
        hash = (hash + (text != null?text.hashCode():0)) * 31;
        text = this.beaconId;
        hash = (hash + (text != null?text.hashCode():0)) * 31;
        text = this.deviceId;
        hash = (hash + (text != null?text.hashCode():0)) * 31;
        text = this.majorId;
        hash = (hash + (text != null?text.hashCode():0)) * 31;
        text = this.minorId;
        // minorId is added last, with no further multiply by 31.
        if(text != null) {
            minorIdHash = text.hashCode();
        }

        return hash + minorIdHash;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, and a null field prints as "null".
        return "LocationRequest(userId=" + this.userId + ", token=" + this.token + ", lang=" + this.lang + ", device=" + this.device + ", lng=" + this.lng + ", lat=" + this.lat + ", beaconId=" + this.beaconId + ", deviceId=" + this.deviceId + ", majorId=" + this.majorId + ", minorId=" + this.minorId + ")";
    }
}
