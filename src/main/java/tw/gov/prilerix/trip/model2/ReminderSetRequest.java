/*
 * Immutable request body for setting a stop reminder. It combines the shared identity, language,
 * device and coordinate fields with a stop id, an insert flag, the majorId/minorId pair and the
 * stop and route names, all serialized under their annotated JSON keys. The masked constructor
 * substitutes defaults for the first six arguments the same way the password request does, then
 * delegates to the main constructor, where the null checks run. equals, hashCode and toString all
 * walk the twelve fields in declaration order.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

public final class ReminderSetRequest {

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

    @SerializedName("stopId")
    private final Integer stopId;

    /**
     * A primitive int, so unlike the boxed fields it can never be null. It is compared with == in
     * equals and enters hashCode as its raw value.
     */
    @SerializedName("insert")
    private final int insert;

    @SerializedName("majorId")
    private final String majorId;

    @SerializedName("minorId")
    private final String minorId;

    @SerializedName("stopName")
    private final String stopName;

    @SerializedName("routeName")
    private final String routeName;

    /**
     * Only majorId and minorId are null-checked; stopId, stopName and routeName may be null. The
     * check throws before any assignment.
     */
    public ReminderSetRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, Integer stopId, int insert, String majorId, String minorId, String stopName, String routeName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(majorId, "majorId");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(minorId, "minorId");
        this.userId = userId;
        this.token = token;
        this.lang = lang;
        this.device = device;
        this.lng = lng;
        this.lat = lat;
        this.stopId = stopId;
        this.insert = insert;
        this.majorId = majorId;
        this.minorId = minorId;
        this.stopName = stopName;
        this.routeName = routeName;
    }

    // Arguments whose bit is set in mask fall back to their default value.
    public ReminderSetRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, Integer stopId, int insert, String majorId, String minorId, String stopName, String routeName, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 1 sets userId to 0, 2 sets token to an empty string, 8 sets device to 1, 16 sets lng
        // to "0" and 32 sets lat to "0". Bit 4 is not read, and no bit affects the later
        // arguments. With mask 3, for example, a caller sends userId 0 and an empty token whatever
        // it passed, while keeping its own device and coordinates.
        this((mask & 1) != 0 ? Integer.valueOf(0) : userId, (mask & 2) != 0 ? "" : token, lang, (mask & 8) != 0 ? Integer.valueOf(1) : device, (mask & 16) != 0 ? "0" : lng, (mask & 32) != 0 ? "0" : lat, stopId, insert, majorId, minorId, stopName, routeName);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReminderSetRequest) {
                ReminderSetRequest reminderSetRequest = (ReminderSetRequest) other;
                // The check runs in two stages with the same effect as one conjunction. The first
                // seven fields must match null-safely, then insert by value and the remaining four
                // null-safely; any mismatch falls through to false.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.userId, reminderSetRequest.userId) && kotlin.jvm.internal.Intrinsics.areEqual(this.token, reminderSetRequest.token) && kotlin.jvm.internal.Intrinsics.areEqual(this.lang, reminderSetRequest.lang) && kotlin.jvm.internal.Intrinsics.areEqual(this.device, reminderSetRequest.device) && kotlin.jvm.internal.Intrinsics.areEqual(this.lng, reminderSetRequest.lng) && kotlin.jvm.internal.Intrinsics.areEqual(this.lat, reminderSetRequest.lat) && kotlin.jvm.internal.Intrinsics.areEqual(this.stopId, reminderSetRequest.stopId)) {
                    if ((this.insert == reminderSetRequest.insert) && kotlin.jvm.internal.Intrinsics.areEqual(this.majorId, reminderSetRequest.majorId) && kotlin.jvm.internal.Intrinsics.areEqual(this.minorId, reminderSetRequest.minorId) && kotlin.jvm.internal.Intrinsics.areEqual(this.stopName, reminderSetRequest.stopName) && kotlin.jvm.internal.Intrinsics.areEqual(this.routeName, reminderSetRequest.routeName)) {
                        return true;
                    }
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
        Integer stopId = this.stopId;
        // stopId's hash is folded and multiplied as usual, then insert is added raw before the
        // next multiply. For stopId=4, insert=1 and everything earlier hashing to 0, this gives
        // (4*31+1)*31 = 3875.
        int afterInsert = (((afterLat + (stopId != null ? stopId.hashCode() : 0)) * 31) + this.insert) * 31;
        String majorId = this.majorId;
        int afterMajorId = (afterInsert + (majorId != null ? majorId.hashCode() : 0)) * 31;
        String minorId = this.minorId;
        int afterMinorId = (afterMajorId + (minorId != null ? minorId.hashCode() : 0)) * 31;
        String stopName = this.stopName;
        int afterStopName = (afterMinorId + (stopName != null ? stopName.hashCode() : 0)) * 31;
        String routeName = this.routeName;
        // routeName is the final term and is added without a multiply; a null routeName leaves
        // result at 0.
        if (routeName != null) {
            result = routeName.hashCode();
        }
        return afterStopName + result;
    }

    @Override
    public String toString() {
        return "ReminderSetRequest(userId=" + this.userId + ", token=" + this.token + ", lang=" + this.lang + ", device=" + this.device + ", lng=" + this.lng + ", lat=" + this.lat + ", stopId=" + this.stopId + ", insert=" + this.insert + ", majorId=" + this.majorId + ", minorId=" + this.minorId + ", stopName=" + this.stopName + ", routeName=" + this.routeName + ")";
    }
}
