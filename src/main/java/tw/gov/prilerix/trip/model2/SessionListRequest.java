/*
 * Holds the values of one session-list call as an immutable object, and Gson maps each field to
 * the JSON key in its @SerializedName. The mask constructor swaps chosen arguments for defaults
 * before delegating to the full constructor. equals, hashCode and toString all cover the same nine
 * fields, so equal values give equal hashes.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request body of the session list call.
 */

public final class SessionListRequest{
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
     * type is a primitive int, so it is never null and serializes as a number; the mask
     * constructor gives it no default.
     */
    @SerializedName("type")
    private final int type;
    @SerializedName("majorId")
    private final String majorId;
    @SerializedName("minorId")
    private final String minorId;

    public SessionListRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, int type, String majorId, String minorId) {
        this.userId = userId;
        this.token = token;
        this.lang = lang;
        this.device = device;
        this.lng = lng;
        this.lat = lat;
        this.type = type;
        this.majorId = majorId;
        this.minorId = minorId;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public SessionListRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, int type, String majorId, String minorId, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 8, 16 and 32 set userId to 0, token to "", device to 1, lng to "0" and lat to
        // "0". lang, type, majorId and minorId are always taken from the arguments. For example,
        // mask 3 yields userId 0 and token "", with the other values as passed.
        this((mask & 1) != 0 ? Integer.valueOf(0) : userId, (mask & 2) != 0 ? "" : token, lang, (mask & 8) != 0 ? Integer.valueOf(1) : device, (mask & 16) != 0 ? "0" : lng, (mask & 32) != 0 ? "0" : lat, type, majorId, minorId);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SessionListRequest) {
                SessionListRequest request = (SessionListRequest)other;
                // type is compared with == because it is a primitive; the other fields use
                // null-aware Intrinsics.areEqual.
                if (Intrinsics.areEqual(this.userId, request.userId) && Intrinsics.areEqual(this.token, request.token) && Intrinsics.areEqual(this.lang, request.lang) && Intrinsics.areEqual(this.device, request.device) && Intrinsics.areEqual(this.lng, request.lng) && Intrinsics.areEqual(this.lat, request.lat) && this.type == request.type && Intrinsics.areEqual(this.majorId, request.majorId) && Intrinsics.areEqual(this.minorId, request.minorId)) {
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
        int result = ((this.userId != null?this.userId.hashCode():0) * 31 + (this.token != null?this.token.hashCode():0)) * 31;
        String text = this.lang;
        int hash = (result + (text != null?text.hashCode():0)) * 31;
        Integer number = this.device;
        result = (hash + (number != null?number.hashCode():0)) * 31;
        text = this.lng;
        hash = (result + (text != null?text.hashCode():0)) * 31;
        text = this.lat;
        // type enters the hash as its own int value, folded into the same multiply-by-31 sequence
        // between lat and majorId.
        hash = ((hash + (text != null?text.hashCode():0)) * 31 + this.type) * 31;
        text = this.majorId;
        hash = (hash + (text != null?text.hashCode():0)) * 31;
        text = this.minorId;
        if(text != null) {
            minorIdHash = text.hashCode();
        }

        return hash + minorIdHash;
    }

    @Override
    public String toString() {
        return "SessionListRequest(userId=" + this.userId + ", token=" + this.token + ", lang=" + this.lang + ", device=" + this.device + ", lng=" + this.lng + ", lat=" + this.lat + ", type=" + this.type + ", majorId=" + this.majorId + ", minorId=" + this.minorId + ")";
    }
}
