/*
 * Reply to a reminder request. Beside the res/resCode/msg status it carries an isSection value,
 * the section type, id and name, a summary and the stop name, all read from the annotated JSON
 * keys. With no constructor or setters the fields are set only reflectively, as Gson does, and any
 * key missing from the payload leaves its field null. Every field has a getter except res and
 * isSection, which appear only in equals, hashCode and toString.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

public final class ReminderSetResponse {

    @SerializedName("res")
    private Integer res;

    @SerializedName("resCode")
    private Integer resCode;

    @SerializedName("msg")
    private String msg;

    @SerializedName("isSection")
    private Integer isSection;

    @SerializedName("sectionType")
    private Integer sectionType;

    @SerializedName("sectionId")
    private Integer sectionId;

    @SerializedName("sectionName")
    private String sectionName;

    @SerializedName("summary")
    private String summary;

    @SerializedName("stopName")
    private String stopName;

    public final String getMsg() {
        return this.msg;
    }

    /**
     * Unlike the other responses, this one exposes resCode rather than res.
     */
    public final Integer getResCode() {
        return this.resCode;
    }

    public final Integer getSectionId() {
        return this.sectionId;
    }

    public final String getSectionName() {
        return this.sectionName;
    }

    public final Integer getSectionType() {
        return this.sectionType;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReminderSetResponse) {
                ReminderSetResponse reminderSetResponse = (ReminderSetResponse) other;
                // All nine fields must match, compared null-safely, so two replies that both lack
                // a key are equal on that field.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.res, reminderSetResponse.res) && kotlin.jvm.internal.Intrinsics.areEqual(this.resCode, reminderSetResponse.resCode) && kotlin.jvm.internal.Intrinsics.areEqual(this.msg, reminderSetResponse.msg) && kotlin.jvm.internal.Intrinsics.areEqual(this.isSection, reminderSetResponse.isSection) && kotlin.jvm.internal.Intrinsics.areEqual(this.sectionType, reminderSetResponse.sectionType) && kotlin.jvm.internal.Intrinsics.areEqual(this.sectionId, reminderSetResponse.sectionId) && kotlin.jvm.internal.Intrinsics.areEqual(this.sectionName, reminderSetResponse.sectionName) && kotlin.jvm.internal.Intrinsics.areEqual(this.summary, reminderSetResponse.summary) && kotlin.jvm.internal.Intrinsics.areEqual(this.stopName, reminderSetResponse.stopName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getStopName() {
        return this.stopName;
    }

    public final String getSummary() {
        return this.summary;
    }

    @Override
    public int hashCode() {
        Integer res = this.res;
        int result = 0;
        // Each of the nine fields is folded as h = (h + hash) * 31, with null as 0, in declaration
        // order, and stopName is added last without a multiply. With only stopName set, the result
        // is simply stopName.hashCode(), since every earlier term is 0.
        int afterRes = (res != null ? res.hashCode() : 0) * 31;
        Integer resCode = this.resCode;
        int afterResCode = (afterRes + (resCode != null ? resCode.hashCode() : 0)) * 31;
        String msg = this.msg;
        int afterMsg = (afterResCode + (msg != null ? msg.hashCode() : 0)) * 31;
        Integer isSection = this.isSection;
        int afterIsSection = (afterMsg + (isSection != null ? isSection.hashCode() : 0)) * 31;
        Integer sectionType = this.sectionType;
        int afterSectionType = (afterIsSection + (sectionType != null ? sectionType.hashCode() : 0)) * 31;
        Integer sectionId = this.sectionId;
        int afterSectionId = (afterSectionType + (sectionId != null ? sectionId.hashCode() : 0)) * 31;
        String sectionName = this.sectionName;
        int afterSectionName = (afterSectionId + (sectionName != null ? sectionName.hashCode() : 0)) * 31;
        String summary = this.summary;
        int afterSummary = (afterSectionName + (summary != null ? summary.hashCode() : 0)) * 31;
        String stopName = this.stopName;
        if (stopName != null) {
            result = stopName.hashCode();
        }
        return afterSummary + result;
    }

    @Override
    public String toString() {
        return "ReminderSetResponse(res=" + this.res + ", resCode=" + this.resCode + ", msg=" + this.msg + ", isSection=" + this.isSection + ", sectionType=" + this.sectionType + ", sectionId=" + this.sectionId + ", sectionName=" + this.sectionName + ", summary=" + this.summary + ", stopName=" + this.stopName + ")";
    }
}
