/*
 * Holds the immutable parameters of a dining lookup request, each field tied by @SerializedName to
 * the JSON key Gson writes it under. A caller builds it through the full constructor or through
 * the mask constructor, which swaps in defaults for device, lng and lat before delegating. equals,
 * hashCode and toString all read the same nine fields in declaration order, so two requests built
 * from equal values compare and hash alike.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DiningRequest {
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
    @SerializedName("diningId")
    private final Integer diningId;
    @SerializedName("majorId")
    private final String majorId;
    @SerializedName("minorId")
    private final String minorId;

    /**
     * Intrinsics.checkParameterIsNotNull throws before any field is assigned, so a null majorId or
     * minorId produces no instance at all.
     */
    public DiningRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, Integer diningId, String majorId, String minorId) {
        // Only majorId and minorId are passed to Intrinsics.checkParameterIsNotNull. The other seven arguments are
        // stored as given and may be null.
        Intrinsics.checkParameterIsNotNull(majorId, "majorId");
        Intrinsics.checkParameterIsNotNull(minorId, "minorId");

        this.userId = userId;
        this.token = token;
        this.lang = lang;
        this.device = device;
        this.lng = lng;
        this.lat = lat;
        this.diningId = diningId;
        this.majorId = majorId;
        this.minorId = minorId;
    }

    // Replaces the arguments whose bits are set in mask with their default values.
    public DiningRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, Integer diningId, String majorId, String minorId, int mask, DefaultConstructorMarker marker) {
        // Only bits 8, 16 and 32 are read: 8 gives device 1, 16 gives lng "0" and 32 gives lat
        // "0". Every other argument passes through unchanged whatever the mask holds. For example,
        // mask 24 (8 | 16) with device 3 and lat "25.0" yields device 1, lng "0" and lat "25.0".
        // majorId and minorId are never defaulted, so they must still be non-null for the
        // delegated constructor.
        this(userId, token, lang, (mask & 8) != 0 ? Integer.valueOf(1) : device, (mask & 16) != 0 ? "0" : lng, (mask & 32) != 0 ? "0" : lat, diningId, majorId, minorId);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DiningRequest) {
                DiningRequest diningRequest = (DiningRequest) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a
                // null token matches only another null token.
                if (Intrinsics.areEqual(userId, diningRequest.userId) && Intrinsics.areEqual(token, diningRequest.token) && Intrinsics.areEqual(lang, diningRequest.lang) && Intrinsics.areEqual(device, diningRequest.device) && Intrinsics.areEqual(lng, diningRequest.lng) && Intrinsics.areEqual(lat, diningRequest.lat) && Intrinsics.areEqual(diningId, diningRequest.diningId) && Intrinsics.areEqual(majorId, diningRequest.majorId) && Intrinsics.areEqual(minorId, diningRequest.minorId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        Integer userId = this.userId;
        // Folds the nine fields in declaration order as (previous + fieldHash) * 31, with a null
        // field counting as 0 and int overflow simply wrapping. If every field is null except
        // minorId = "a", all earlier terms are 0 and the result is "a".hashCode(), which is 97.
        int userIdHash = (userId != null ? userId.hashCode() : 0) * 31;
        String token = this.token;
        int tokenHash = token != null ? token.hashCode() : 0;
        int result1 = (userIdHash + tokenHash) * 31;
        String lang = this.lang;
        int langHash = lang != null ? lang.hashCode() : 0;
        int result2 = (result1 + langHash) * 31;
        Integer device = this.device;
        int deviceHash = device != null ? device.hashCode() : 0;
        int result3 = (result2 + deviceHash) * 31;
        String lng = this.lng;
        int lngHash = lng != null ? lng.hashCode() : 0;
        int result4 = (result3 + lngHash) * 31;
        String lat = this.lat;
        int latHash = lat != null ? lat.hashCode() : 0;
        int result5 = (result4 + latHash) * 31;
        Integer diningId = this.diningId;
        int diningIdHash = diningId != null ? diningId.hashCode() : 0;
        int result6 = (result5 + diningIdHash) * 31;
        String majorId = this.majorId;
        int majorIdHash = majorId != null ? majorId.hashCode() : 0;
        int result7 = (result6 + majorIdHash) * 31;
        String minorId = this.minorId;
        if (minorId != null) {
            result = minorId.hashCode();
        } else {
            result = 0;
        }
        return result7 + result;
    }

    @Override
    public String toString() {
        return "DiningRequest(userId=" + this.userId + ", token=" + this.token + ", lang=" + this.lang + ", device=" + this.device + ", lng=" + this.lng + ", lat=" + this.lat + ", diningId=" + this.diningId + ", majorId=" + this.majorId + ", minorId=" + this.minorId + ")";
    }
}
