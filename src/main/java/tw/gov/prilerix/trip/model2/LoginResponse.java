/*
 * Carries a login result: the status fields msg, res and resCode plus userId and token, read by
 * Gson from their JSON keys and held in final fields. It implements Parcelable so the object can
 * pass through an Android Parcel; writeToParcel and LoginResponseCreator.createFromParcel must
 * handle the same fields in the same order. The no-argument constructor fills empty strings and
 * zeros through the mask constructor, while the five-argument constructor stores nulls as given.
 */
package tw.gov.prilerix.trip.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResponse implements Parcelable {

    @SerializedName("msg")
    private final String msg;

    @SerializedName("res")
    private final Integer res;

    @SerializedName("resCode")
    private final Integer resCode;

    @SerializedName("userId")
    private final Integer userId;

    @SerializedName("token")
    private final String token;

    public LoginResponse() {
        // Mask 31 is binary 11111, so all five bits are set and every argument is replaced: msg
        // and token become empty strings and res, resCode and userId become 0, not null.
        this(null, null, null, null, null, 31, null);
    }

    public LoginResponse(String msg, Integer res, Integer resCode, Integer userId, String token) {
        this.msg = msg;
        this.res = res;
        this.resCode = resCode;
        this.userId = userId;
        this.token = token;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public LoginResponse(String msg, Integer res, Integer resCode, Integer userId, String token, int mask, DefaultConstructorMarker marker) {
        // With mask 5, bits 1 and 4 are set, so msg becomes an empty string and resCode becomes 0,
        // while res, userId and token keep the values passed in.
        this((mask & 1) != 0 ? "" : msg, (mask & 2) != 0 ? Integer.valueOf(0) : res, (mask & 4) != 0 ? Integer.valueOf(0) : resCode, (mask & 8) != 0 ? Integer.valueOf(0) : userId, (mask & 16) != 0 ? "" : token);
    }


    public final String getMsg() {
        return msg;
    }

    public final Integer getRes() {
        return this.res;
    }


    public final String getToken() {
        return token;
    }

    public final Integer getUserId() {
        return this.userId;
    }

    /**
     * Android finds the Parcelable factory through a public static field named exactly CREATOR, so
     * renaming this field breaks unparceling.
     */
    public final static Creator CREATOR = new LoginResponseCreator();

    /**
     * 0 says the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoginResponse) {
                LoginResponse response = (LoginResponse) other;
                if (Intrinsics.areEqual(this.msg, response.msg) && Intrinsics.areEqual(this.res, response.res) && Intrinsics.areEqual(this.resCode, response.resCode) && Intrinsics.areEqual(this.userId, response.userId) && Intrinsics.areEqual(this.token, response.token)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String stringValue = this.msg;
        int result = (stringValue != null ? stringValue.hashCode() : 0) * 31;
        Integer integerValue = this.res;
        result = (result + (integerValue != null ? integerValue.hashCode() : 0)) * 31;
        integerValue = this.resCode;
        result = (result + (integerValue != null ? integerValue.hashCode() : 0)) * 31;
        integerValue = this.userId;
        result = (result + (integerValue != null ? integerValue.hashCode() : 0)) * 31;
        stringValue = this.token;
        return result + (stringValue != null ? stringValue.hashCode() : 0);
    }

    public String toString() {
        return "LoginResponse(msg=" + this.msg + ", res=" + this.res + ", resCode=" + this.resCode + ", userId=" + this.userId + ", token=" + this.token + ")";
    }

    /**
     * Each nullable Integer is written as a presence flag, either 1 followed by the value or a
     * lone 0, so null survives the round trip; for res = null and resCode = 5 the ints written are
     * 0, then 1, 5. The strings are written directly, and writeString accepts null.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(msg);
        Integer value = this.res;
        if (value != null) {
            parcel.writeInt(1);
            parcel.writeInt(value);
        } else {
            parcel.writeInt(0);
        }

        value = this.resCode;
        if (value != null) {
            parcel.writeInt(1);
            parcel.writeInt(value);
        } else {
            parcel.writeInt(0);
        }

        value = this.userId;
        if (value != null) {
            parcel.writeInt(1);
            parcel.writeInt(value);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.token);
    }


    public static final class LoginResponseCreator implements Parcelable.Creator {

        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates constructor arguments left to right, so the reads follow the order
            // writeToParcel used: msg, then a flag and optional value each for res, resCode and
            // userId, then token; a flag of 0 yields null without reading a value.
            return new LoginResponse(parcel.readString(), parcel.readInt() != 0 ? parcel.readInt() : null, parcel.readInt() != 0 ? parcel.readInt() : null, parcel.readInt() != 0 ? parcel.readInt() : null, parcel.readString());
        }

        public final Object[] newArray(int size) {
            // Returns a typed LoginResponse array so Parcel can fill arrays of this type.
            return new LoginResponse[size];
        }
    }
}
