/*
 * Immutable request body carrying identity, language, device, coordinates and the majorId/minorId
 * pair, serialized under the annotated JSON keys. Unlike the password request, its masked
 * constructor defaults only device, lng and lat, so userId and token are always taken as given.
 * equals and hashCode cover all eight fields in declaration order.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

public final class CollectionRequest {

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

    @SerializedName("majorId")
    private final String majorId;

    @SerializedName("minorId")
    private final String minorId;

    /**
     * Only majorId and minorId must be non-null. The check runs before any assignment, so a null
     * throws and no instance is created.
     */
    public CollectionRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, String majorId, String minorId) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(majorId, "majorId");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(minorId, "minorId");
        this.userId = userId;
        this.token = token;
        this.lang = lang;
        this.device = device;
        this.lng = lng;
        this.lat = lat;
        this.majorId = majorId;
        this.minorId = minorId;
    }

    // Arguments whose bit is set in mask fall back to their default value.
    public CollectionRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, String majorId, String minorId, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 8 sets device to 1, bit 16 sets lng to "0" and bit 32 sets lat to "0". Bits 1, 2 and
        // 4 are ignored, so userId, token and lang pass through unchanged even when those bits are
        // set. For example, mask 56 with a device of 3 still yields device 1 and both coordinates
        // "0".
        this(userId, token, lang, (mask & 8) != 0 ? Integer.valueOf(1) : device, (mask & 16) != 0 ? "0" : lng, (mask & 32) != 0 ? "0" : lat, majorId, minorId);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CollectionRequest) {
                CollectionRequest collectionRequest = (CollectionRequest) other;
                // All eight fields must match. The null-safe comparison treats two null values as
                // equal.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.userId, collectionRequest.userId) && kotlin.jvm.internal.Intrinsics.areEqual(this.token, collectionRequest.token) && kotlin.jvm.internal.Intrinsics.areEqual(this.lang, collectionRequest.lang) && kotlin.jvm.internal.Intrinsics.areEqual(this.device, collectionRequest.device) && kotlin.jvm.internal.Intrinsics.areEqual(this.lng, collectionRequest.lng) && kotlin.jvm.internal.Intrinsics.areEqual(this.lat, collectionRequest.lat) && kotlin.jvm.internal.Intrinsics.areEqual(this.majorId, collectionRequest.majorId) && kotlin.jvm.internal.Intrinsics.areEqual(this.minorId, collectionRequest.minorId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer userId = this.userId;
        int result = 0;
        // Uses the same 31-multiplier fold as the other models: each non-null field adds its hash,
        // a null adds 0, and minorId closes the sum without the trailing multiply. Reordering the
        // fields here changes the resulting numbers but not their agreement with equals.
        int afterUserId = (userId != null ? userId.hashCode() : 0) * 31;
        String token = this.token;
        int afterToken = (afterUserId + (token != null ? token.hashCode() : 0)) * 31;
        String lang = this.lang;
        int afterLang = (afterToken + (lang != null ? lang.hashCode() : 0)) * 31;
        Integer device = this.device;
        int afterDevice = (afterLang + (device != null ? device.hashCode() : 0)) * 31;
        String lng = this.lng;
        int afterLng = (afterDevice + (lng != null ? lng.hashCode() : 0)) * 31;
        String lat = this.lat;
        int afterLat = (afterLng + (lat != null ? lat.hashCode() : 0)) * 31;
        String majorId = this.majorId;
        int afterMajorId = (afterLat + (majorId != null ? majorId.hashCode() : 0)) * 31;
        String minorId = this.minorId;
        if (minorId != null) {
            result = minorId.hashCode();
        }
        return afterMajorId + result;
    }

    @Override
    public String toString() {
        return "CollectionRequest(userId=" + this.userId + ", token=" + this.token + ", lang=" + this.lang + ", device=" + this.device + ", lng=" + this.lng + ", lat=" + this.lat + ", majorId=" + this.majorId + ", minorId=" + this.minorId + ")";
    }
}
