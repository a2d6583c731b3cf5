/*
 * Holds the values of one signup call as an immutable object, and Gson writes each field under the
 * JSON key in its @SerializedName. The mask constructor swaps selected arguments for defaults and
 * delegates to the full constructor, after which the twelve fields are fixed. equals, hashCode and
 * toString all walk the same twelve fields in declaration order.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request body of the signup call.
 */

public final class SignupRequest {
    @SerializedName("code")
    private final String code;
    @SerializedName("pwd")
    private final String pwd;
    /**
     * type and device are primitive ints, so they are never null, and the mask constructor
     * defaults both to 1.
     */
    @SerializedName("type")
    private final int type;
    @SerializedName("device")
    private final int device;
    @SerializedName("name")
    private final String name;
    @SerializedName("lang")
    private final String lang;
    @SerializedName("fcmtoken")
    private final String fcmtoken;
    @SerializedName("deviceId")
    private final String deviceId;
    @SerializedName("email")
    private final String email;
    /**
     * gender is a boxed Integer and may be null, unlike type and device.
     */
    @SerializedName("gender")
    private final Integer gender;
    @SerializedName("majorId")
    private final String majorId;
    @SerializedName("minorId")
    private final String minorId;

    public SignupRequest(String code, String pwd, int type, int device, String name, String lang, String fcmtoken, String deviceId, String email, Integer gender, String majorId, String minorId) {
        this.code = code;
        this.pwd = pwd;
        this.type = type;
        this.device = device;
        this.name = name;
        this.lang = lang;
        this.fcmtoken = fcmtoken;
        this.deviceId = deviceId;
        this.email = email;
        this.gender = gender;
        this.majorId = majorId;
        this.minorId = minorId;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public SignupRequest(String code, String pwd, int type, int device, String name, String lang, String fcmtoken, String deviceId, String email, Integer gender, String majorId, String minorId, int mask, DefaultConstructorMarker marker) {
        // Bit 2 sets pwd to null, bits 4 and 8 set type and device to 1, bit 16 sets name to "",
        // and bits 32, 64, 128 and 512 set lang, fcmtoken, deviceId and gender to null. code,
        // email, majorId and minorId are always passed through. For example, mask 6 gives a null
        // pwd and type 1, with device unchanged.
        this(code, (mask & 2) != 0 ? null : pwd, (mask & 4) != 0 ? 1 : type, (mask & 8) != 0 ? 1 : device, (mask & 16) != 0 ? "" : name, (mask & 32) != 0 ? null : lang, (mask & 64) != 0 ? null : fcmtoken, (mask & 128) != 0 ? null : deviceId, email, (mask & 512) != 0 ? null : gender, majorId, minorId);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SignupRequest) {
                SignupRequest request = (SignupRequest)other;
                // The int fields type and device are compared with ==; the rest use
                // Intrinsics.areEqual, which counts two nulls as equal.
                if (Intrinsics.areEqual(this.code, request.code) && Intrinsics.areEqual(this.pwd, request.pwd) && this.type == request.type && this.device == request.device && Intrinsics.areEqual(this.name, request.name) && Intrinsics.areEqual(this.lang, request.lang) && Intrinsics.areEqual(this.fcmtoken, request.fcmtoken) && Intrinsics.areEqual(this.deviceId, request.deviceId) && Intrinsics.areEqual(this.email, request.email) && Intrinsics.areEqual(this.gender, request.gender) && Intrinsics.areEqual(this.majorId, request.majorId) && Intrinsics.areEqual(this.minorId, request.minorId)) {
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
        // type and device enter the hash directly as their int values, while object fields use
        // hashCode, or 0 for null, and each step multiplies by 31.
        int result = ((this.code != null?this.code.hashCode():0) * 31 + (this.pwd != null?this.pwd.hashCode():0)) * 31 + this.type;
        int partial = (result * 31 + this.device) * 31;
        String text = this.name;
        partial = (partial + (text != null?text.hashCode():0)) * 31;
        text = this.lang;
        int hash = (partial + (text != null?text.hashCode():0)) * 31;
        text = this.fcmtoken;
        hash = (hash + (text != null?text.hashCode():0)) * 31;
        text = this.deviceId;
        hash = (hash + (text != null?text.hashCode():0)) * 31;
        text = this.email;
        hash = (hash + (text != null?text.hashCode():0)) * 31;
        Integer number = this.gender;
        hash = (hash + (number != null?number.hashCode():0)) * 31;
        text = this.majorId;
        hash = (hash + (text != null?text.hashCode():0)) * 31;
        text = this.minorId;
        // minorId is added with no trailing multiply, which ends the sequence.
        if(text != null) {
            minorIdHash = text.hashCode();
        }

        return hash + minorIdHash;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with null fields shown as "null".
        return "SignupRequest(code=" + this.code + ", pwd=" + this.pwd + ", type=" + this.type + ", device=" + this.device + ", name=" + this.name + ", lang=" + this.lang + ", fcmtoken=" + this.fcmtoken + ", deviceId=" + this.deviceId + ", email=" + this.email + ", gender=" + this.gender + ", majorId=" + this.majorId + ", minorId=" + this.minorId + ")";
    }
}
