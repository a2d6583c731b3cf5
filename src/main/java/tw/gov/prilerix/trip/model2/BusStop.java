/*
 * Holds one bus stop's arrival and route data, filled by Gson from the JSON keys named in each
 * SerializedName annotation. Every field is nullable, so an absent key stays null. Fields are
 * private and non-final, and there is no constructor or setter here, so values arrive only by
 * reflection during deserialization. Six fields have getters; the rest are read in this class only
 * by equals, hashCode and toString. Those three methods walk the thirteen fields in the same
 * order, so a new field must be added to each of them to keep equal objects hashing alike.
 */
package tw.gov.prilerix.trip.model2;

import kotlin.jvm.internal.Intrinsics;

public final class BusStop {
    @com.google.gson.annotations.SerializedName(value = "distance")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String distance;
    @com.google.gson.annotations.SerializedName(value = "stopId")
    @org.jetbrains.annotations.Nullable()
    private java.lang.Integer stopId;
    @com.google.gson.annotations.SerializedName(value = "stopSequence")
    @org.jetbrains.annotations.Nullable()
    private java.lang.Integer stopSequence;
    @com.google.gson.annotations.SerializedName(value = "stopName")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String stopName;
    @com.google.gson.annotations.SerializedName(value = "estimated")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String estimated;
    @com.google.gson.annotations.SerializedName(value = "busTime1")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String busTime1;
    @com.google.gson.annotations.SerializedName(value = "busTime2")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String busTime2;
    @com.google.gson.annotations.SerializedName(value = "busTime3")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String busTime3;
    /**
     * An Integer, unlike the string estimated, so a JSON value here that is not a whole number
     * makes Gson throw a JsonSyntaxException and fails the whole parse instead of leaving this
     * null.
     */
    @com.google.gson.annotations.SerializedName(value = "estimateTime")
    @org.jetbrains.annotations.Nullable()
    private java.lang.Integer estimateTime;
    @com.google.gson.annotations.SerializedName(value = "majorId")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String majorId;
    @com.google.gson.annotations.SerializedName(value = "minorId")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String minorId;
    @com.google.gson.annotations.SerializedName(value = "routeName")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String routeName;
    @com.google.gson.annotations.SerializedName(value = "destinationStopName")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String destinationStopName;
    
    /**
     * Returns the stored value as is: null when the JSON lacked the key or held null.
     */
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getDestinationStopName() {
        return destinationStopName;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getDistance() {
        return distance;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getEstimated() {
        return estimated;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getRouteName() {
        return routeName;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getStopId() {
        return stopId;
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        // The same reference short-circuits to true before any field is compared; anything that is
        // not a BusStop, including null, falls through to false.
        if (this != other) {
            if (other instanceof BusStop) {
                BusStop busStop = (BusStop) other;
                // Intrinsics.areEqual counts two nulls as equal and otherwise defers to equals, so
                // a stop parsed twice from the same JSON compares equal; the chain stops at the
                // first field that differs.
                if (Intrinsics.areEqual(distance, busStop.distance) && Intrinsics.areEqual(stopId, busStop.stopId)
                        && Intrinsics.areEqual(stopSequence, busStop.stopSequence)
                        && Intrinsics.areEqual(stopName, busStop.stopName)
                        && Intrinsics.areEqual(estimated, busStop.estimated)
                        && Intrinsics.areEqual(busTime1, busStop.busTime1)
                        && Intrinsics.areEqual(busTime2, busStop.busTime2)
                        && Intrinsics.areEqual(busTime3, busStop.busTime3)
                        && Intrinsics.areEqual(estimateTime, busStop.estimateTime)
                        && Intrinsics.areEqual(majorId, busStop.majorId)
                        && Intrinsics.areEqual(minorId, busStop.minorId)
                        && Intrinsics.areEqual(routeName, busStop.routeName)
                        && Intrinsics.areEqual(destinationStopName, busStop.destinationStopName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getStopName() {
        return stopName;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Polynomial hash: each step adds one field's hash, 0 for null, then multiplies by 31, and
        // int overflow wraps silently. For a stop with only destinationStopName set, the result is
        // just that string's hash, since every earlier term is 0.
        int result = (distance != null ? distance.hashCode() : 0) * 31;
        result = (result + (stopId != null ? stopId.hashCode() : 0)) * 31;
        result = (result + (stopSequence != null ? stopSequence.hashCode() : 0)) * 31;
        result = (result + (stopName != null ? stopName.hashCode() : 0)) * 31;
        result = (result + (estimated != null ? estimated.hashCode() : 0)) * 31;
        result = (result + (busTime1 != null ? busTime1.hashCode() : 0)) * 31;
        result = (result + (busTime2 != null ? busTime2.hashCode() : 0)) * 31;
        result = (result + (busTime3 != null ? busTime3.hashCode() : 0)) * 31;
        result = (result + (estimateTime != null ? estimateTime.hashCode() : 0)) * 31;
        result = (result + (majorId != null ? majorId.hashCode() : 0)) * 31;
        result = (result + (minorId != null ? minorId.hashCode() : 0)) * 31;
        result = (result + (routeName != null ? routeName.hashCode() : 0)) * 31;
        return result + (destinationStopName != null ? destinationStopName.hashCode() : 0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Null fields print as the word null, so a stop parsed from an empty object shows every
        // key followed by null.
        return "BusStop(distance=" + distance + ", stopId=" + stopId + ", stopSequence=" + stopSequence
                + ", stopName=" + stopName + ", estimated=" + estimated + ", busTime1=" + busTime1 + ", busTime2="
                + busTime2 + ", busTime3=" + busTime3 + ", estimateTime=" + estimateTime + ", majorId=" + majorId
                + ", minorId=" + minorId + ", routeName=" + routeName + ", destinationStopName="
                + destinationStopName + ")";
    }
}
