/*
 * Holds the immutable parameters of an event lookup request, each field tied by @SerializedName to
 * the JSON key Gson writes it under. The full constructor rejects a null majorId or minorId and
 * stores the rest as given. The mask constructor substitutes defaults for selected arguments and
 * then delegates to the full constructor. equals, hashCode and toString read the same nine fields
 * in declaration order.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventRequest {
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
    @SerializedName("eventId")
    private final Integer eventId;
    @SerializedName("majorId")
    private final String majorId;
    @SerializedName("minorId")
    private final String minorId;

    public EventRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, Integer eventId, String majorId, String minorId) {
        // Only majorId and minorId go through Intrinsics.checkParameterIsNotNull. The other arguments may be null.
        Intrinsics.checkParameterIsNotNull(majorId, "majorId");
        // Both checks run before any assignment, so a null in either one throws and no instance is
        // created.
        Intrinsics.checkParameterIsNotNull(minorId, "minorId");

        this.userId = userId;
        this.token = token;
        this.lang = lang;
        this.device = device;
        this.lng = lng;
        this.lat = lat;
        this.eventId = eventId;
        this.majorId = majorId;
        this.minorId = minorId;
    }

    // Replaces the arguments whose bits are set in mask with their default values.
    public EventRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, Integer eventId, String majorId, String minorId, int mask, DefaultConstructorMarker marker) {
        // Reads six bits: 1 sets userId to 1, 2 sets token to an empty string, 8 sets device to 1,
        // 16 and 32 set lng and lat to "0", and 64 sets eventId to 0. Bit 4 is not consulted, so
        // lang always passes through. majorId and minorId also pass through and must still be
        // non-null. For example, mask 72 (8 | 64) with device 2 and eventId 15 yields device 1 and
        // eventId 0, with the other arguments unchanged.
        this((mask & 1) != 0 ? Integer.valueOf(1) : userId, (mask & 2) != 0 ? "" : token, lang, (mask & 8) != 0 ? Integer.valueOf(1) : device, (mask & 16) != 0 ? "0" : lng, (mask & 32) != 0 ? "0" : lat, (mask & 64) != 0 ? Integer.valueOf(0) : eventId, majorId, minorId);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EventRequest) {
                EventRequest eventRequest = (EventRequest) other;
                // Compares field by field with null-safe Intrinsics.areEqual, and two nulls in the
                // same field count as equal.
                if (Intrinsics.areEqual(this.userId, eventRequest.userId) && Intrinsics.areEqual(this.token, eventRequest.token) && Intrinsics.areEqual(this.lang, eventRequest.lang) && Intrinsics.areEqual(this.device, eventRequest.device) && Intrinsics.areEqual(this.lng, eventRequest.lng) && Intrinsics.areEqual(this.lat, eventRequest.lat) && Intrinsics.areEqual(this.eventId, eventRequest.eventId) && Intrinsics.areEqual(this.majorId, eventRequest.majorId) && Intrinsics.areEqual(this.minorId, eventRequest.minorId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // minorIdHash starts at 0, so a null minorId adds nothing to the final sum. Each earlier
        // field is folded as (previous + hash) * 31 with null as 0. eventId 1 with every other
        // field null gives 1 * 31 * 31 = 961.
        int minorIdHash = 0;
        Integer userId = this.userId;
        int result1 = (userId != null ? userId.hashCode() : 0) * 31;
        String token = this.token;
        int result2 = (result1 + (token != null ? token.hashCode() : 0)) * 31;
        String lang = this.lang;
        int result3 = (result2 + (lang != null ? lang.hashCode() : 0)) * 31;
        Integer device = this.device;
        int result4 = (result3 + (device != null ? device.hashCode() : 0)) * 31;
        String lng = this.lng;
        int result5 = (result4 + (lng != null ? lng.hashCode() : 0)) * 31;
        String lat = this.lat;
        int result6 = (result5 + (lat != null ? lat.hashCode() : 0)) * 31;
        Integer eventId = this.eventId;
        int result7 = (result6 + (eventId != null ? eventId.hashCode() : 0)) * 31;
        String majorId = this.majorId;
        int result8 = (result7 + (majorId != null ? majorId.hashCode() : 0)) * 31;
        String minorId = this.minorId;
        if (minorId != null) {
            minorIdHash = minorId.hashCode();
        }
        return result8 + minorIdHash;
    }

    @Override
    public String toString() {
        return "EventRequest(userId=" + this.userId + ", token=" + this.token + ", lang=" + this.lang + ", device=" + this.device + ", lng=" + this.lng + ", lat=" + this.lat + ", eventId=" + this.eventId + ", majorId=" + this.majorId + ", minorId=" + this.minorId + ")";
    }
}
