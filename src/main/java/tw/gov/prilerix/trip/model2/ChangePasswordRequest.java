/*
 * Immutable request body for a password change, serialized under the JSON keys given by each
 * field's @SerializedName. Either constructor builds it; the masked one fills defaults for the
 * identity and location fields, then delegates to the main one, which rejects a null pwd, majorId
 * or minorId. Nothing changes an instance after construction, and equals, hashCode and toString
 * all cover the nine fields in declaration order.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

public final class ChangePasswordRequest {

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

    @SerializedName("pwd")
    private final String pwd;

    @SerializedName("majorId")
    private final String majorId;

    @SerializedName("minorId")
    private final String minorId;

    /**
     * userId, token, lang, device, lng and lat may be null here. Only the last three arguments are
     * checked, and the checks run before any field is assigned, so a null among them throws and no
     * partly built object escapes.
     */
    public ChangePasswordRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, String pwd, String majorId, String minorId) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(pwd, "pwd");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(majorId, "majorId");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(minorId, "minorId");
        this.userId = userId;
        this.token = token;
        this.lang = lang;
        this.device = device;
        this.lng = lng;
        this.lat = lat;
        this.pwd = pwd;
        this.majorId = majorId;
        this.minorId = minorId;
    }

    // Arguments whose bit is set in mask fall back to their default value.
    public ChangePasswordRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, String pwd, String majorId, String minorId, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bits follow argument position: 1 sets userId to 0, 2 sets token to an empty string, 8
        // sets device to 1, 16 sets lng to "0" and 32 sets lat to "0". Bit 4 is never tested, so
        // lang always passes through, as do pwd, majorId and minorId, which the delegated
        // constructor still null-checks. For example, mask 48 keeps the caller's userId, token and
        // device but sends both coordinates as "0".
        this((mask & 1) != 0 ? Integer.valueOf(0) : userId, (mask & 2) != 0 ? "" : token, lang, (mask & 8) != 0 ? Integer.valueOf(1) : device, (mask & 16) != 0 ? "0" : lng, (mask & 32) != 0 ? "0" : lat, pwd, majorId, minorId);
    }

    @Override
    public boolean equals(Object other) {
        // A reference to the same object returns true at once. Otherwise all nine fields must
        // match under null-safe comparison, so two nulls count as equal, and instanceof rejects
        // null and every other type.
        if (this != other) {
            if (other instanceof ChangePasswordRequest) {
                ChangePasswordRequest changePasswordRequest = (ChangePasswordRequest) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.userId, changePasswordRequest.userId) && kotlin.jvm.internal.Intrinsics.areEqual(this.token, changePasswordRequest.token) && kotlin.jvm.internal.Intrinsics.areEqual(this.lang, changePasswordRequest.lang) && kotlin.jvm.internal.Intrinsics.areEqual(this.device, changePasswordRequest.device) && kotlin.jvm.internal.Intrinsics.areEqual(this.lng, changePasswordRequest.lng) && kotlin.jvm.internal.Intrinsics.areEqual(this.lat, changePasswordRequest.lat) && kotlin.jvm.internal.Intrinsics.areEqual(this.pwd, changePasswordRequest.pwd) && kotlin.jvm.internal.Intrinsics.areEqual(this.majorId, changePasswordRequest.majorId) && kotlin.jvm.internal.Intrinsics.areEqual(this.minorId, changePasswordRequest.minorId)) {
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
        // Each step folds in the next field as h = (h + hash) * 31, with null contributing 0, and
        // int overflow wraps silently. minorId is added last without a further multiply, which
        // gives a 31-polynomial over the fields that stays consistent with equals.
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
        String pwd = this.pwd;
        int afterPwd = (afterLat + (pwd != null ? pwd.hashCode() : 0)) * 31;
        String majorId = this.majorId;
        int afterMajorId = (afterPwd + (majorId != null ? majorId.hashCode() : 0)) * 31;
        String minorId = this.minorId;
        if (minorId != null) {
            result = minorId.hashCode();
        }
        return afterMajorId + result;
    }

    @Override
    public String toString() {
        // Renders every field in declaration order, with null values printed as "null".
        return "ChangePasswordRequest(userId=" + this.userId + ", token=" + this.token + ", lang=" + this.lang + ", device=" + this.device + ", lng=" + this.lng + ", lat=" + this.lat + ", pwd=" + this.pwd + ", majorId=" + this.majorId + ", minorId=" + this.minorId + ")";
    }
}
