/*
 * Result of a password change, read from the JSON keys res, resCode and msg. The class has no
 * constructor or setters, so the private fields are set only by reflective binding such as Gson's,
 * and a key absent from the payload leaves its field null. Callers can read res and msg; resCode
 * takes part only in equals, hashCode and toString.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

public final class ChangePasswordResponse {

    @SerializedName("res")
    private Integer res;

    @SerializedName("resCode")
    private Integer resCode;

    @SerializedName("msg")
    private String msg;

    public final String getMsg() {
        return this.msg;
    }

    public final Integer getRes() {
        return this.res;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChangePasswordResponse) {
                ChangePasswordResponse changePasswordResponse = (ChangePasswordResponse) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.res, changePasswordResponse.res) && kotlin.jvm.internal.Intrinsics.areEqual(this.resCode, changePasswordResponse.resCode) && kotlin.jvm.internal.Intrinsics.areEqual(this.msg, changePasswordResponse.msg)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer res = this.res;
        int result = 0;
        // With res=1 and the other two fields null: 1*31 = 31, then (31+0)*31 = 961, plus 0 for
        // msg gives 961.
        int afterRes = (res != null ? res.hashCode() : 0) * 31;
        Integer resCode = this.resCode;
        int afterResCode = (afterRes + (resCode != null ? resCode.hashCode() : 0)) * 31;
        String msg = this.msg;
        if (msg != null) {
            result = msg.hashCode();
        }
        return afterResCode + result;
    }

    @Override
    public String toString() {
        return "ChangePasswordResponse(res=" + this.res + ", resCode=" + this.resCode + ", msg=" + this.msg + ")";
    }
}
