/*
 * Immutable record of six values: sectionId, name, imagePath, isAround as an Integer, and lat and
 * lng as strings, each mapped to a JSON key by its annotation. It is built through its constructor
 * and compared by value over all six fields.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

public final class Session {
    @SerializedName(value="sectionId")
    private final Integer sectionId;

    @SerializedName(value="name")
    private final String name;

    @SerializedName(value="imagePath")
    private final String imagePath;

    /**
     * isAround is an Integer rather than a boolean, so callers compare its numeric value and must
     * allow for null.
     */
    @SerializedName(value="isAround")
    private final Integer isAround;

    /**
     * lat and lng have no getters in this class; within it they affect only equality, hashing and
     * printing.
     */
    @SerializedName(value="lat")
    private final String lat;

    @SerializedName(value="lng")
    private final String lng;

    /**
     * No argument is checked, so any field may be null and its getter then returns null; equals
     * and hashCode treat two nulls as matching.
     */
    public Session(Integer sectionId, String name, String imagePath, Integer isAround, String lat, String lng) {
        this.sectionId = sectionId;
        this.name = name;
        this.imagePath = imagePath;
        this.isAround = isAround;
        this.lat = lat;
        this.lng = lng;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getSectionId() {
        return this.sectionId;
    }

    public final Integer getIsAround() {
        return this.isAround;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof Session)) {
                Session session = (Session) other;
                if ((kotlin.jvm.internal.Intrinsics.areEqual(this.sectionId, session.sectionId)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.name, session.name)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.imagePath, session.imagePath)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.isAround, session.isAround)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.lat, session.lat)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.lng, session.lng))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Example: with only sectionId 3 set, the steps give 93, 2883, 89373, 2770563 and 85887453,
     * and the null lng adds 0, so the result is 85887453.
     */
    public int hashCode() {
        int fieldHash = this.sectionId != null ? this.sectionId.hashCode() : 0;
        int withSectionId = fieldHash * 31;
        fieldHash = this.name != null ? this.name.hashCode() : 0;
        int withName = (withSectionId + fieldHash) * 31;
        fieldHash = this.imagePath != null ? this.imagePath.hashCode() : 0;
        int withImagePath = (withName + fieldHash) * 31;
        fieldHash = this.isAround != null ? this.isAround.hashCode() : 0;
        int withIsAround = (withImagePath + fieldHash) * 31;
        fieldHash = this.lat != null ? this.lat.hashCode() : 0;
        int withLat = (withIsAround + fieldHash) * 31;
        return withLat + (this.lng != null ? this.lng.hashCode() : 0);
    }

    public String toString() {
        return "Session(sectionId=" + this.sectionId + ", name=" + this.name + ", imagePath=" + this.imagePath + ", isAround=" + this.isAround + ", lat=" + this.lat + ", lng=" + this.lng + ")";
    }
}
