/*
 * Holds one location result decoded from JSON under the annotated keys, including the capitalised
 * EName and JPName, with the coordinates lat and lon kept as strings. Getters expose only the
 * names and coordinates. The equals, hashCode and toString methods span all nine fields, so
 * cross1, cross2, id and type still decide whether two items match.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

public final class LocationItem {
    @SerializedName(value="cross1")
    private String cross1;

    @SerializedName(value="cross2")
    private String cross2;

    /**
     * The Java field names differ from the JSON keys EName and JPName in the case of their first
     * letter; the annotation, not the field name, fixes the key, so renaming the field keeps the
     * wire format.
     */
    @SerializedName(value="EName")
    private String eName;

    @SerializedName(value="id")
    private String id;

    @SerializedName(value="JPName")
    private String jPName;

    @SerializedName(value="lat")
    private String lat;

    /**
     * This type uses the key lon, while LandmarkRequest, LandmarkResponse and Session use lng, so
     * their coordinate mapping cannot be shared with this one.
     */
    @SerializedName(value="lon")
    private String lon;

    @SerializedName(value="name")
    private String name;

    @SerializedName(value="type")
    private String type;

    public final String getEName() {
        return this.eName;
    }

    public final String getJPName() {
        return this.jPName;
    }

    public final String getLat() {
        return this.lat;
    }

    public final String getLon() {
        return this.lon;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Requires all nine string fields to match, with nulls equal to nulls; LocationItemList's
     * contains, indexOf and remove depend on this definition.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof LocationItem)) {
                LocationItem locationItem = (LocationItem) other;
                if ((kotlin.jvm.internal.Intrinsics.areEqual(this.cross1, locationItem.cross1)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.cross2, locationItem.cross2)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.eName, locationItem.eName)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.id, locationItem.id)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.jPName, locationItem.jPName)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.lat, locationItem.lat)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.lon, locationItem.lon)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.name, locationItem.name)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.type, locationItem.type))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order. Example: with only type set to "a", every earlier
     * null adds 0 and the last field is not multiplied, so the result is "a".hashCode(), which is
     * 97.
     */
    public int hashCode() {
        int nullHash = 0;
        int fieldHash = this.cross1 != null ? this.cross1.hashCode() : 0;
        int withCross1 = fieldHash * 31;
        fieldHash = this.cross2 != null ? this.cross2.hashCode() : 0;
        int withCross2 = (withCross1 + fieldHash) * 31;
        fieldHash = this.eName != null ? this.eName.hashCode() : 0;
        int withEName = (withCross2 + fieldHash) * 31;
        fieldHash = this.id != null ? this.id.hashCode() : 0;
        int withId = (withEName + fieldHash) * 31;
        fieldHash = this.jPName != null ? this.jPName.hashCode() : 0;
        int withJPName = (withId + fieldHash) * 31;
        fieldHash = this.lat != null ? this.lat.hashCode() : 0;
        int withLat = (withJPName + fieldHash) * 31;
        fieldHash = this.lon != null ? this.lon.hashCode() : 0;
        int withLon = (withLat + fieldHash) * 31;
        fieldHash = this.name != null ? this.name.hashCode() : 0;
        int withName = (withLon + fieldHash) * 31;
        return withName + (this.type != null ? this.type.hashCode() : nullHash);
    }

    public String toString() {
        return "LocationItem(cross1=" + this.cross1 + ", cross2=" + this.cross2 + ", eName=" + this.eName + ", id=" + this.id + ", jPName=" + this.jPName + ", lat=" + this.lat + ", lon=" + this.lon + ", name=" + this.name + ", type=" + this.type + ")";
    }
}
