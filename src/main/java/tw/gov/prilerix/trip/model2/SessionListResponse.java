/*
 * Receives the result of the session-list call: Gson writes its fields from the JSON keys, and
 * callers read res, msg and sessionList through the getters. resCode has no getter and is used
 * only by equals, hashCode and toString.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Response body of the session list call.
 */
public final class SessionListResponse{
    @SerializedName("res")
    private Integer res;
    @SerializedName("resCode")
    private Integer resCode;
    @SerializedName("msg")
    private String msg;
    /**
     * Any of the four fields stays null when the JSON leaves out its key, so each getter may
     * return null.
     */
    @SerializedName("sessionList")
    private List<Session> sessionList;

    public final String getMsg() {
        return msg;
    }

    public final Integer getRes() {
        return res;
    }

    public final List<Session> getSessionList() {
        return sessionList;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SessionListResponse) {
                SessionListResponse response = (SessionListResponse)other;
                if (Intrinsics.areEqual(this.res, response.res) && Intrinsics.areEqual(this.resCode, response.resCode) && Intrinsics.areEqual(this.msg, response.msg) && Intrinsics.areEqual(this.sessionList, response.sessionList)) {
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
        int resHash = (this.res != null?this.res.hashCode():0) * 31;
        int hash = this.resCode != null?this.resCode.hashCode():0;
        String text = this.msg;
        hash = (resHash + hash) * 31 + (text != null?text.hashCode():0);
        List<Session> sessions = this.sessionList;
        // The list contributes through List.hashCode, which combines its elements' hash codes in
        // order; a null list adds 0.
        return hash * 31 + (sessions != null?sessions.hashCode():0);
    }

    @Override
    public String toString() {
        return "SessionListResponse(res=" + this.res + ", resCode=" + this.resCode + ", msg=" + this.msg + ", sessionList=" + this.sessionList + ")";
    }
}
