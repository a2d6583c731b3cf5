/*
 * Holds a landmark entry read from JSON through Gson's annotated keys and exposed through
 * read-only getters. The equals, hashCode and toString methods all cover the same five fields, so
 * entries with identical content match as map keys or set members.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Landmark {
    @SerializedName(value="landmarkId")
    private Integer landmarkId;

    @SerializedName(value="imagePath")
    private String imagePath;

    @SerializedName(value="name")
    private String name;

    @SerializedName(value="recentStopUId")
    private String recentStopUId;

    /**
     * The element type is Object, so Gson fills this with generic JSON values such as maps,
     * strings or numbers rather than a typed route class, and equality then depends on those
     * values' own equals.
     */
    @SerializedName(value="suggestRouteList")
    private List<Object> suggestRouteList;

    public final Integer getLandmarkId() {
        return this.landmarkId;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRecentStopUId() {
        return this.recentStopUId;
    }

    public final List<Object> getSuggestRouteList() {
        return this.suggestRouteList;
    }

    /**
     * The same instance returns true at once; otherwise every field must match under
     * Intrinsics.areEqual, where two nulls count as equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof Landmark)) {
                Landmark landmark = (Landmark) other;
                if ((kotlin.jvm.internal.Intrinsics.areEqual(this.landmarkId, landmark.landmarkId)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.imagePath, landmark.imagePath)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.name, landmark.name)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.recentStopUId, landmark.recentStopUId)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.suggestRouteList, landmark.suggestRouteList))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order as h = (h + field) * 31, with null fields adding 0 and
     * int overflow wrapping. Example: only landmarkId 2 set gives 62, 1922, 59582, 1847042, and
     * adding 0 for the null list leaves 1847042.
     */
    public int hashCode() {
        int fieldHash = this.landmarkId != null ? this.landmarkId.hashCode() : 0;
        int withLandmarkId = fieldHash * 31;
        fieldHash = this.imagePath != null ? this.imagePath.hashCode() : 0;
        int withImagePath = (withLandmarkId + fieldHash) * 31;
        fieldHash = this.name != null ? this.name.hashCode() : 0;
        int withName = (withImagePath + fieldHash) * 31;
        fieldHash = this.recentStopUId != null ? this.recentStopUId.hashCode() : 0;
        int withRecentStopUId = (withName + fieldHash) * 31;
        return withRecentStopUId + (this.suggestRouteList != null ? this.suggestRouteList.hashCode() : 0);
    }

    /**
     * landmarkId is printed under the label id.
     */
    public String toString() {
        return "Landmark(id=" + this.landmarkId + ", imagePath=" + this.imagePath + ", name=" + this.name + ", recentStopUId=" + this.recentStopUId + ", suggestRouteList=" + this.suggestRouteList + ")";
    }
}
