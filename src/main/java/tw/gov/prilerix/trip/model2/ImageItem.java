/*
 * Holds one image record filled from JSON by Gson through the annotated keys; only the path has a
 * getter, and equality covers both fields.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

public final class ImageItem {
    @SerializedName(value="imageId")
    private Integer imageId;

    @SerializedName(value="imagePath")
    private String imagePath;

    public final String getImagePath() {
        return this.imagePath;
    }

    /**
     * Equal when both imageId and imagePath match under null-safe comparison, where two nulls
     * count as equal; the instanceof test also rejects null arguments.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof ImageItem)) {
                ImageItem image = (ImageItem) other;
                if ((kotlin.jvm.internal.Intrinsics.areEqual(this.imageId, image.imageId)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.imagePath, image.imagePath))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Example: imageId 1 with a null path gives 1 * 31 + 0 = 31.
     */
    public int hashCode() {
        int fieldHash = this.imageId != null ? this.imageId.hashCode() : 0;
        int withImageId = fieldHash * 31;
        return withImageId + (this.imagePath != null ? this.imagePath.hashCode() : 0);
    }

    public String toString() {
        return "Image(imageId=" + this.imageId + ", imagePath=" + this.imagePath + ")";
    }
}
