/*
 * Holds one entry parsed by Gson from JSON: an id, a name, an image path, a stop identifier and a
 * list of suggested routes, each one nullable. There is no constructor or setter here, so values
 * arrive only through reflective deserialization and are read back through the getters. equals,
 * hashCode and toString cover all five fields in the same order.
 */
package tw.gov.prilerix.trip.model2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Minsue {
    @com.google.gson.annotations.SerializedName(value = "imagePath")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String imagePath;
    /**
     * The JSON key minsueId differs from the field name id; renaming the field leaves the mapping
     * intact, but changing the annotation breaks it.
     */
    @com.google.gson.annotations.SerializedName(value = "minsueId")
    @org.jetbrains.annotations.Nullable()
    private java.lang.Integer id;
    @com.google.gson.annotations.SerializedName(value = "name")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String name;
    @com.google.gson.annotations.SerializedName(value = "recentStopUId")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String recentStopUId;
    /**
     * Declared with Object elements, so Gson builds generic values: JSON objects become maps,
     * arrays become lists and numbers become Double. No route type is applied.
     */
    @com.google.gson.annotations.SerializedName(value = "suggestRouteList")
    @org.jetbrains.annotations.Nullable()
    private List<java.lang.Object> suggestRouteList;
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getId() {
        return id;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getImagePath() {
        return imagePath;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getName() {
        return name;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getRecentStopUId() {
        return recentStopUId;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final List<java.lang.Object> getSuggestRouteList() {
        return suggestRouteList;
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this != other) {
            if (other instanceof Minsue) {
                Minsue minsue = (Minsue) other;
                // Lists compare element by element in order, so the same routes listed in a
                // different order make two entries unequal.
                if (Intrinsics.areEqual(imagePath, minsue.imagePath) && Intrinsics.areEqual(id, minsue.id)
                        && Intrinsics.areEqual(name, minsue.name)
                        && Intrinsics.areEqual(recentStopUId, minsue.recentStopUId)
                        && Intrinsics.areEqual(suggestRouteList, minsue.suggestRouteList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public int hashCode() {
        int result = (imagePath != null ? imagePath.hashCode() : 0) * 31;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (recentStopUId != null ? recentStopUId.hashCode() : 0)) * 31;
        return result + (suggestRouteList != null ? suggestRouteList.hashCode() : 0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "Minsue(imagePath=" + imagePath + ", id=" + id + ", name=" + name + ", recentStopUId="
                + recentStopUId + ", suggestRouteList=" + suggestRouteList + ")";
    }
}
