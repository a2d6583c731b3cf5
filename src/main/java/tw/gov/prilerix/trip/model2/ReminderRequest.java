/*
 * Holds the eight final values of a request, serialized under the @SerializedName keys, with the
 * same fields as BusTimeRequest except routeId. The primary constructor rejects a null majorId or
 * minorId. The mask constructor substitutes defaults for selected arguments before delegating, so
 * those checks run on both paths. equals, hashCode and toString cover all eight fields in one
 * order.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * No setters exist, so changing any value means building a new instance.
 */
public final class ReminderRequest {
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

    public ReminderRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, String majorId, String minorId) {
        // As in BusTimeRequest, majorId and minorId go through Intrinsics.checkParameterIsNotNull first. The remaining
        // arguments may be null.
        Intrinsics.checkParameterIsNotNull(majorId, "majorId");
        Intrinsics.checkParameterIsNotNull(minorId, "minorId");
        this.userId = userId;
        this.token = token;
        this.lang = lang;
        this.device = device;
        this.lng = lng;
        this.lat = lat;
        this.majorId = majorId;
        this.minorId = minorId;
    }

    // Default-argument constructor: mask bits select defaults for userId, token, device, lng and lat.
    public ReminderRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, String majorId, String minorId, int mask, DefaultConstructorMarker marker) {
        // Bit 4, which would belong to lang, is not tested, and majorId and minorId get no
        // default, so they must still be non-null; marker is never read. Example: mask 0x39 (1 + 8
        // + 0x10 + 0x20) with null optional arguments yields userId 0, device 1, lng "0" and lat
        // "0", while token and lang stay null.
        this((mask & 1) != 0 ? Integer.valueOf(0) : userId, (mask & 2) != 0 ? "" : token, lang,
                (mask & 8) != 0 ? Integer.valueOf(1) : device, (mask & 0x10) != 0 ? "0" : lng, (mask & 0x20) != 0 ? "0" : lat,
                majorId, minorId);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReminderRequest) {
                ReminderRequest reminderRequest = (ReminderRequest) o;
                // Eight fields are compared with Intrinsics.areEqual, with null equal to null.
                // When a field is added, add it both here and in hashCode.
                if (!Intrinsics.areEqual(this.userId, reminderRequest.userId) || !Intrinsics.areEqual(this.token, reminderRequest.token) || !Intrinsics.areEqual(this.lang, reminderRequest.lang) || !Intrinsics.areEqual(this.device, reminderRequest.device) || !Intrinsics.areEqual(this.lng, reminderRequest.lng) || !Intrinsics.areEqual(this.lat, reminderRequest.lat) || !Intrinsics.areEqual(this.majorId, reminderRequest.majorId) || !Intrinsics.areEqual(this.minorId, reminderRequest.minorId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode;
        int hashCode2;
        int hashCode3;
        int hashCode4;
        // Fields are folded in the order userId, token, lang, device, lng, lat, majorId, minorId,
        // as h * 31 + fieldHash with null as 0. Example: with only lat set to "0" (hash 48), lat
        // gives 48 * 31 = 1488, a null majorId leaves 1488 * 31 = 46128, and a null minorId adds
        // 0.
        int i = 0;
        Integer num = this.userId;
        int hashCode5 = (((num != null ? num.hashCode() : 0) * 31) + (this.token != null ? this.token.hashCode() : 0)) * 31;
        String str = this.lang;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        int i2 = (hashCode5 + hashCode) * 31;
        Integer num2 = this.device;
        if (num2 != null) {
            hashCode2 = num2.hashCode();
        } else {
            hashCode2 = 0;
        }
        int i3 = (i2 + hashCode2) * 31;
        String str2 = this.lng;
        if (str2 != null) {
            hashCode3 = str2.hashCode();
        } else {
            hashCode3 = 0;
        }
        int i4 = (hashCode3 + i3) * 31;
        String str3 = this.lat;
        if (str3 != null) {
            hashCode4 = str3.hashCode();
        } else {
            hashCode4 = 0;
        }
        hashCode5 = (hashCode4 + i4) * 31;
        str = this.majorId;
        if (str != null) {
            i = str.hashCode();
        }
        return ((i + hashCode5) * 31) + (this.minorId != null ? this.minorId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints token as plain text along with every other field.
        return "ReminderRequest(userId=" + this.userId + ", token=" + this.token + ", lang=" + this.lang + ", device=" + this.device + ", lng=" + this.lng + ", lat=" + this.lat + ", majorId=" + this.majorId + ", minorId=" + this.minorId + ")";
    }
}
