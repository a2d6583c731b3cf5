/*
 * Immutable request body that Gson serializes under the keys in its SerializedName annotations. It
 * carries a user id and token, a language, a device number, longitude and latitude as strings, an
 * entry id, and the two identifiers majorId and minorId. Every field is final and set once by the
 * main constructor; a second constructor fills defaults from a bit mask and delegates to it. No
 * getters are present, so the fields are read here only by equals, hashCode and toString, and by
 * Gson's reflection when writing JSON.
 */
package tw.gov.prilerix.trip.model2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MinsueRequest {
    @com.google.gson.annotations.SerializedName(value = "userId")
    @org.jetbrains.annotations.Nullable()
    private final java.lang.Integer userId;
    @com.google.gson.annotations.SerializedName(value = "token")
    @org.jetbrains.annotations.Nullable()
    private final java.lang.String token;
    @com.google.gson.annotations.SerializedName(value = "lang")
    @org.jetbrains.annotations.Nullable()
    private final java.lang.String lang;
    @com.google.gson.annotations.SerializedName(value = "device")
    @org.jetbrains.annotations.Nullable()
    private final java.lang.Integer device;
    @com.google.gson.annotations.SerializedName(value = "lng")
    @org.jetbrains.annotations.Nullable()
    private final java.lang.String lng;
    @com.google.gson.annotations.SerializedName(value = "lat")
    @org.jetbrains.annotations.Nullable()
    private final java.lang.String lat;
    @com.google.gson.annotations.SerializedName(value = "minsueId")
    @org.jetbrains.annotations.Nullable()
    private final java.lang.Integer minsueId;
    /**
     * Declared NotNull while the rest are nullable. The mask constructor has no default for this
     * field or for minorId, so callers must always supply both.
     */
    @com.google.gson.annotations.SerializedName(value = "majorId")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String majorId;
    @com.google.gson.annotations.SerializedName(value = "minorId")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String minorId;
    
    public MinsueRequest(@org.jetbrains.annotations.Nullable()
    java.lang.Integer userId, @org.jetbrains.annotations.Nullable()
    java.lang.String token, @org.jetbrains.annotations.Nullable()
    java.lang.String lang, @org.jetbrains.annotations.Nullable()
    java.lang.Integer device, @org.jetbrains.annotations.Nullable()
    java.lang.String lng, @org.jetbrains.annotations.Nullable()
    java.lang.String lat, @org.jetbrains.annotations.Nullable()
    java.lang.Integer minsueId, @org.jetbrains.annotations.NotNull()
    java.lang.String majorId, @org.jetbrains.annotations.NotNull()
    java.lang.String minorId) {
        super();
        this.userId = userId;
        this.token = token;
        this.lang = lang;
        this.device = device;
        this.lng = lng;
        this.lat = lat;
        this.minsueId = minsueId;
        this.majorId = majorId;
        this.minorId = minorId;
    }
    
    // Each set bit in mask replaces the matching argument with its default value
    public MinsueRequest(java.lang.Integer userId, java.lang.String token, java.lang.String lang,
            java.lang.Integer device, java.lang.String lng, java.lang.String lat, java.lang.Integer minsueId,
            java.lang.String majorId, java.lang.String minorId, int mask, DefaultConstructorMarker marker) {
        // Bit 1 sets userId to 0, bit 2 sets token to "", bit 8 sets device to 1, bits 0x10 and
        // 0x20 set lng and lat to "0", and bit 0x40 sets minsueId to 0. lang, majorId and minorId
        // pass through whatever the mask says. For example, mask 0x09 with userId 7 and device 3
        // yields userId 0 and device 1, and keeps token, lang and coordinates as given. The marker
        // argument is never read; it only gives this constructor a signature of its own.
        this((mask & 1) != 0 ? java.lang.Integer.valueOf(0) : userId, (mask & 2) != 0 ? "" : token, lang,
                (mask & 8) != 0 ? java.lang.Integer.valueOf(1) : device, (mask & 0x10) != 0 ? "0" : lng,
                (mask & 0x20) != 0 ? "0" : lat, (mask & 0x40) != 0 ? java.lang.Integer.valueOf(0) : minsueId,
                majorId, minorId);
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this != other) {
            if (other instanceof MinsueRequest) {
                MinsueRequest request = (MinsueRequest) other;
                if (Intrinsics.areEqual(userId, request.userId) && Intrinsics.areEqual(token, request.token)
                        && Intrinsics.areEqual(lang, request.lang) && Intrinsics.areEqual(device, request.device)
                        && Intrinsics.areEqual(lng, request.lng) && Intrinsics.areEqual(lat, request.lat)
                        && Intrinsics.areEqual(minsueId, request.minsueId)
                        && Intrinsics.areEqual(majorId, request.majorId)
                        && Intrinsics.areEqual(minorId, request.minorId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Uses the same 31-based polynomial as the other models, with 0 for null. majorId and
        // minorId are null-checked too despite their NotNull annotation, so a null passed in by a
        // Java caller does not throw here.
        int result = (userId != null ? userId.hashCode() : 0) * 31;
        result = (result + (token != null ? token.hashCode() : 0)) * 31;
        result = (result + (lang != null ? lang.hashCode() : 0)) * 31;
        result = (result + (device != null ? device.hashCode() : 0)) * 31;
        result = (result + (lng != null ? lng.hashCode() : 0)) * 31;
        result = (result + (lat != null ? lat.hashCode() : 0)) * 31;
        result = (result + (minsueId != null ? minsueId.hashCode() : 0)) * 31;
        result = (result + (majorId != null ? majorId.hashCode() : 0)) * 31;
        return result + (minorId != null ? minorId.hashCode() : 0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // The token is printed in plain text along with every other field.
        return "MinsueRequest(userId=" + userId + ", token=" + token + ", lang=" + lang + ", device=" + device
                + ", lng=" + lng + ", lat=" + lat + ", minsueId=" + minsueId + ", majorId=" + majorId
                + ", minorId=" + minorId + ")";
    }
}
