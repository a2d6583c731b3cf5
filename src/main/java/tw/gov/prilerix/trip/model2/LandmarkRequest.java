/*
 * Immutable request body sent as JSON under the annotated keys, carrying a user id and token,
 * language, device, a coordinate pair as strings, a landmark id and the two strings majorId and
 * minorId. Build it with the first constructor, or with the second, which replaces any of the
 * first six arguments with a default chosen by a bitmask. With either constructor majorId and
 * minorId must be non-null, while every other field may be null. Value equality covers all nine
 * fields.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

public final class LandmarkRequest {
    @SerializedName(value="userId")
    private final Integer userId;

    @SerializedName(value="token")
    private final String token;

    @SerializedName(value="lang")
    private final String lang;

    @SerializedName(value="device")
    private final Integer device;

    @SerializedName(value="lng")
    private final String lng;

    @SerializedName(value="lat")
    private final String lat;

    @SerializedName(value="landmarkId")
    private final Integer landmarkId;

    @SerializedName(value="majorId")
    private final String majorId;

    @SerializedName(value="minorId")
    private final String minorId;

    public LandmarkRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, Integer landmarkId, String majorId, String minorId) {
        // Both checks run before any assignment, so a null majorId or minorId throws and no object
        // is built; the other seven arguments are stored as given, nulls included.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(majorId, "majorId");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(minorId, "minorId");
        this.userId = userId;
        this.token = token;
        this.lang = lang;
        this.device = device;
        this.lng = lng;
        this.lat = lat;
        this.landmarkId = landmarkId;
        this.majorId = majorId;
        this.minorId = minorId;
    }

    // Each set bit in defaultMask replaces the matching leading argument with its default value
    public LandmarkRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, Integer landmarkId, String majorId, String minorId, int defaultMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8, 16 and 32 select, in order, userId 0, an empty token, a null lang,
        // device 1, lng "0" and lat "0"; landmarkId, majorId and minorId have no default bit.
        // Example: mask 33 (1 + 32) sets userId to 0 and lat to "0" and keeps the passed token,
        // lang, device and lng.
        this((defaultMask & 1) != 0 ? Integer.valueOf(0) : userId, (defaultMask & 2) != 0 ? "" : token, (defaultMask & 4) != 0 ? null : lang, (defaultMask & 8) != 0 ? Integer.valueOf(1) : device, (defaultMask & 16) != 0 ? "0" : lng, (defaultMask & 32) != 0 ? "0" : lat, landmarkId, majorId, minorId);
    }

    /**
     * The same instance returns true; otherwise the other object must be a LandmarkRequest whose
     * nine fields all match under null-safe comparison.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LandmarkRequest) {
                LandmarkRequest request = (LandmarkRequest) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.userId, request.userId) && kotlin.jvm.internal.Intrinsics.areEqual(this.token, request.token) && kotlin.jvm.internal.Intrinsics.areEqual(this.lang, request.lang) && kotlin.jvm.internal.Intrinsics.areEqual(this.device, request.device) && kotlin.jvm.internal.Intrinsics.areEqual(this.lng, request.lng) && kotlin.jvm.internal.Intrinsics.areEqual(this.lat, request.lat) && kotlin.jvm.internal.Intrinsics.areEqual(this.landmarkId, request.landmarkId) && kotlin.jvm.internal.Intrinsics.areEqual(this.majorId, request.majorId) && kotlin.jvm.internal.Intrinsics.areEqual(this.minorId, request.minorId)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the 31-multiplier fold over the same fields and order that equals checks, so equal
     * requests hash equally; null fields add 0.
     */
    public int hashCode() {
        int fieldHash = this.userId != null ? this.userId.hashCode() : 0;
        int withUserId = fieldHash * 31;
        fieldHash = this.token != null ? this.token.hashCode() : 0;
        int withToken = 31 * (withUserId + fieldHash);
        fieldHash = this.lang != null ? this.lang.hashCode() : 0;
        int withLang = 31 * (withToken + fieldHash);
        fieldHash = this.device != null ? this.device.hashCode() : 0;
        int withDevice = 31 * (withLang + fieldHash);
        fieldHash = this.lng != null ? this.lng.hashCode() : 0;
        int withLng = 31 * (withDevice + fieldHash);
        fieldHash = this.lat != null ? this.lat.hashCode() : 0;
        int withLat = 31 * (withLng + fieldHash);
        fieldHash = this.landmarkId != null ? this.landmarkId.hashCode() : 0;
        int withLandmarkId = 31 * (withLat + fieldHash);
        fieldHash = this.majorId != null ? this.majorId.hashCode() : 0;
        int withMajorId = 31 * (withLandmarkId + fieldHash);
        return withMajorId + (this.minorId != null ? this.minorId.hashCode() : 0);
    }

    /**
     * Lists all nine fields in declaration order and prints null fields as null.
     */
    public String toString() {
        return "LandmarkRequest(userId=" + this.userId + ", token=" + this.token + ", lang=" + this.lang + ", device=" + this.device + ", lng=" + this.lng + ", lat=" + this.lat + ", landmarkId=" + this.landmarkId + ", majorId=" + this.majorId + ", minorId=" + this.minorId + ")";
    }
}
