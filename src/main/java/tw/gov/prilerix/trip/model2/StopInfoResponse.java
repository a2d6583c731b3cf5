/*
 * Holds one Gson-parsed response about a stop. It has the status fields res, resCode and msg, the
 * stop's id, name, route, destination, estimate and coordinates, and lists of Dining, Landmark and
 * Minsue entries. Every field is nullable and is filled only by reflection, since there is no
 * constructor or setter. Getters expose all fields but resCode. equals, hashCode and toString walk
 * the same thirteen fields in alphabetical key order, so a new field must be added to all three.
 */
package tw.gov.prilerix.trip.model2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StopInfoResponse {
    @com.google.gson.annotations.SerializedName(value = "destinationStopName")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String destinationStopName;
    /**
     * A missing or null key leaves this null rather than empty, so callers that iterate it need a
     * null check. An empty JSON array gives an empty list.
     */
    @com.google.gson.annotations.SerializedName(value = "diningList")
    @org.jetbrains.annotations.Nullable()
    private List<Dining> diningList;
    @com.google.gson.annotations.SerializedName(value = "estimated")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String estimated;
    @com.google.gson.annotations.SerializedName(value = "landmarkList")
    @org.jetbrains.annotations.Nullable()
    private List<Landmark> landmarkList;
    /**
     * Latitude and longitude arrive as strings, unlike the doubles in Travel.Coordinate. A caller
     * building a position must parse them and handle text that is not a number.
     */
    @com.google.gson.annotations.SerializedName(value = "lat")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String lat;
    @com.google.gson.annotations.SerializedName(value = "lng")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String lng;
    @com.google.gson.annotations.SerializedName(value = "minsueList")
    @org.jetbrains.annotations.Nullable()
    private List<Minsue> minsueList;
    @com.google.gson.annotations.SerializedName(value = "msg")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String msg;
    /**
     * res and resCode are separate keys. Only res and msg have getters, so resCode is read in this
     * class only by the value methods.
     */
    @com.google.gson.annotations.SerializedName(value = "res")
    @org.jetbrains.annotations.Nullable()
    private java.lang.Integer res;
    @com.google.gson.annotations.SerializedName(value = "resCode")
    @org.jetbrains.annotations.Nullable()
    private java.lang.Integer resCode;
    @com.google.gson.annotations.SerializedName(value = "routeName")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String routeName;
    @com.google.gson.annotations.SerializedName(value = "stopId")
    @org.jetbrains.annotations.Nullable()
    private java.lang.Integer stopId;
    @com.google.gson.annotations.SerializedName(value = "stopName")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String stopName;
    
    /**
     * Returned boxed; unboxing it into an int when the key was absent throws NullPointerException.
     */
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getRes() {
        return res;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getMsg() {
        return msg;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getDestinationStopName() {
        return destinationStopName;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final List<Dining> getDiningList() {
        return diningList;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getEstimated() {
        return estimated;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final List<Landmark> getLandmarkList() {
        return landmarkList;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getLat() {
        return lat;
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this != other) {
            if (other instanceof StopInfoResponse) {
                StopInfoResponse response = (StopInfoResponse) other;
                // List fields compare with List.equals, which goes element by element in order and
                // relies on the equals of Dining, Landmark and Minsue. Minsue entries compare by
                // all five of their fields.
                if (Intrinsics.areEqual(destinationStopName, response.destinationStopName)
                        && Intrinsics.areEqual(diningList, response.diningList)
                        && Intrinsics.areEqual(estimated, response.estimated)
                        && Intrinsics.areEqual(landmarkList, response.landmarkList)
                        && Intrinsics.areEqual(lat, response.lat) && Intrinsics.areEqual(lng, response.lng)
                        && Intrinsics.areEqual(minsueList, response.minsueList)
                        && Intrinsics.areEqual(msg, response.msg) && Intrinsics.areEqual(res, response.res)
                        && Intrinsics.areEqual(resCode, response.resCode)
                        && Intrinsics.areEqual(routeName, response.routeName)
                        && Intrinsics.areEqual(stopId, response.stopId)
                        && Intrinsics.areEqual(stopName, response.stopName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getLng() {
        return lng;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final List<Minsue> getMinsueList() {
        return minsueList;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getRouteName() {
        return routeName;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Each step adds one field's hash, 0 for null, then multiplies by 31. List hashes come
        // from List.hashCode over every element, so large lists are walked in full on each call.
        int result = (destinationStopName != null ? destinationStopName.hashCode() : 0) * 31;
        result = (result + (diningList != null ? diningList.hashCode() : 0)) * 31;
        result = (result + (estimated != null ? estimated.hashCode() : 0)) * 31;
        result = (result + (landmarkList != null ? landmarkList.hashCode() : 0)) * 31;
        result = (result + (lat != null ? lat.hashCode() : 0)) * 31;
        result = (result + (lng != null ? lng.hashCode() : 0)) * 31;
        result = (result + (minsueList != null ? minsueList.hashCode() : 0)) * 31;
        result = (result + (msg != null ? msg.hashCode() : 0)) * 31;
        result = (result + (res != null ? res.hashCode() : 0)) * 31;
        result = (result + (resCode != null ? resCode.hashCode() : 0)) * 31;
        result = (result + (routeName != null ? routeName.hashCode() : 0)) * 31;
        result = (result + (stopId != null ? stopId.hashCode() : 0)) * 31;
        return result + (stopName != null ? stopName.hashCode() : 0);
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getStopId() {
        return stopId;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getStopName() {
        return stopName;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Lists print through their own toString, so each Minsue appears in its Minsue(...) form;
        // null fields print as null.
        return "StopInfoResponse(destinationStopName=" + destinationStopName + ", diningList=" + diningList
                + ", estimated=" + estimated + ", landmarkList=" + landmarkList + ", lat=" + lat + ", lng=" + lng
                + ", minsueList=" + minsueList + ", msg=" + msg + ", res=" + res + ", resCode=" + resCode
                + ", routeName=" + routeName + ", stopId=" + stopId + ", stopName=" + stopName + ")";
    }
}
