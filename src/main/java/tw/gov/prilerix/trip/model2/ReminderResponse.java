/*
 * Reply listing bus stops, read from the JSON keys res, resCode, msg and busStopList. There is no
 * constructor or setter, so all four fields come from reflective binding such as Gson's and stay
 * null when absent. Only the list has a public getter; the status fields are visible only through
 * equals, hashCode and toString.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ReminderResponse {

    @SerializedName("res")
    private Integer res;

    @SerializedName("resCode")
    private Integer resCode;

    @SerializedName("msg")
    private String msg;

    @SerializedName("busStopList")
    private List<BusStop> busStopList;

    /**
     * Hands back the held list itself, or null when the payload has no busStopList.
     */
    public final List<BusStop> getBusStopList() {
        return this.busStopList;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReminderResponse) {
                ReminderResponse reminderResponse = (ReminderResponse) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.res, reminderResponse.res) && kotlin.jvm.internal.Intrinsics.areEqual(this.resCode, reminderResponse.resCode) && kotlin.jvm.internal.Intrinsics.areEqual(this.msg, reminderResponse.msg) && kotlin.jvm.internal.Intrinsics.areEqual(this.busStopList, reminderResponse.busStopList)) {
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
        // Uses the same fold as the other responses: with res=1 and everything else null the
        // result is 29791. A non-null list adds its own element-wise hash.
        int afterRes = (res != null ? res.hashCode() : 0) * 31;
        Integer resCode = this.resCode;
        int afterResCode = (afterRes + (resCode != null ? resCode.hashCode() : 0)) * 31;
        String msg = this.msg;
        int afterMsg = (afterResCode + (msg != null ? msg.hashCode() : 0)) * 31;
        List<BusStop> list = this.busStopList;
        if (list != null) {
            result = list.hashCode();
        }
        return afterMsg + result;
    }

    @Override
    public String toString() {
        return "ReminderResponse(res=" + this.res + ", resCode=" + this.resCode + ", msg=" + this.msg + ", busStopList=" + this.busStopList + ")";
    }
}
