/*
 * Reply to a forgotten-password request as Gson decodes it, with fields filled by reflection from
 * the annotated keys and left null when a key is missing. Only res and msg have getters. resCode,
 * majorId and minorId are still compared, hashed and printed along with them, so two replies that
 * differ only in those fields are unequal.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordResponse {
    @SerializedName("res")
    private Integer res;
    @SerializedName("resCode")
    private Integer resCode;
    @SerializedName("msg")
    private String msg;
    /**
     * If the reply sends a JSON object or array for majorId or minorId, Gson throws while decoding
     * instead of leaving the field null.
     */
    @SerializedName("majorId")
    private String majorId;
    @SerializedName("minorId")
    private String minorId;

    public final String getMsg() {
        return this.msg;
    }

    public final Integer getRes() {
        return this.res;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ForgetPasswordResponse) {
                ForgetPasswordResponse that = (ForgetPasswordResponse)other;
                if (Intrinsics.areEqual(this.res, that.res) && Intrinsics.areEqual(this.resCode, that.resCode) && Intrinsics.areEqual(this.msg, that.msg) && Intrinsics.areEqual(this.majorId, that.majorId) && Intrinsics.areEqual(this.minorId, that.minorId)) {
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
        int result = this.res != null ? this.res.hashCode() : 0;
        result = result * 31 + (this.resCode != null ? this.resCode.hashCode() : 0);
        result = result * 31 + (this.msg != null ? this.msg.hashCode() : 0);
        result = result * 31 + (this.majorId != null ? this.majorId.hashCode() : 0);
        result = result * 31 + (this.minorId != null ? this.minorId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ForgetPasswordResponse(res=" + this.res + ", resCode=" + this.resCode + ", msg=" + this.msg + ", majorId=" + this.majorId + ", minorId=" + this.minorId + ")";
    }
}
