/*
 * Holds one landmark detail reply decoded from JSON by Gson. It carries the status fields res,
 * resCode and msg, the landmark's text details with coordinates as strings, and three nested lists
 * of images, bus stops and related landmark summaries. The class has no setters or constructor of
 * its own; values come from reflective binding and are read back through getters. The equals and
 * hashCode methods cover all sixteen fields, including the nested lists, whose element types
 * decide list equality in turn.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LandmarkResponse {
    /**
     * res, resCode and msg arrive as separate keys; this class stores them and takes no decision
     * on their values.
     */
    @SerializedName(value="res")
    private Integer res;

    @SerializedName(value="resCode")
    private Integer resCode;

    @SerializedName(value="msg")
    private String msg;

    @SerializedName(value="landmarkId")
    private Integer landmarkId;

    @SerializedName(value="name")
    private String name;

    @SerializedName(value="address")
    private String address;

    @SerializedName(value="summary")
    private String summary;

    @SerializedName(value="openTime")
    private String openTime;

    @SerializedName(value="tel")
    private String tel;

    @SerializedName(value="headerImage")
    private String headerImage;

    /**
     * isCollection is an Integer rather than a boolean, so callers compare its numeric value; when
     * the key is absent Gson leaves it null.
     */
    @SerializedName(value="isCollection")
    private Integer isCollection;

    /**
     * lng and lat are kept as strings, so any numeric use needs parsing by the caller.
     */
    @SerializedName(value="lng")
    private String lng;

    @SerializedName(value="lat")
    private String lat;

    /**
     * Each list is null when its key is missing from the JSON and empty when the key holds an
     * empty array, so readers must handle both cases.
     */
    @SerializedName(value="imageList")
    private List<ImageItem> imageList;

    @SerializedName(value="busStopList")
    private List<BusStop> busStopList;

    /**
     * Elements bind to the nested LandmarkSummary type, which takes only landmarkId, name and
     * imagePath from each entry; Gson skips any other keys.
     */
    @SerializedName(value="landmarkList")
    private List<LandmarkResponse.LandmarkSummary> landmarkList;

    public final String getAddress() {
        return this.address;
    }

    public final List<BusStop> getBusStopList() {
        return this.busStopList;
    }

    public final String getHeaderImage() {
        return this.headerImage;
    }

    public final List<ImageItem> getImageList() {
        return this.imageList;
    }

    public final Integer getLandmarkId() {
        return this.landmarkId;
    }

    public final List<LandmarkResponse.LandmarkSummary> getLandmarkList() {
        return this.landmarkList;
    }

    /**
     * The same instance returns true; otherwise the other object must be a LandmarkResponse with
     * all sixteen fields matching under null-safe comparison. List fields compare element by
     * element through List.equals, so ImageItem and LandmarkSummary equality decide those fields.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof LandmarkResponse)) {
                LandmarkResponse landmarkResponse = (LandmarkResponse) other;
                if ((kotlin.jvm.internal.Intrinsics.areEqual(this.res, landmarkResponse.res)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.resCode, landmarkResponse.resCode)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.msg, landmarkResponse.msg)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.landmarkId, landmarkResponse.landmarkId)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.name, landmarkResponse.name)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.address, landmarkResponse.address)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.summary, landmarkResponse.summary)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.openTime, landmarkResponse.openTime)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.tel, landmarkResponse.tel)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.headerImage, landmarkResponse.headerImage)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.isCollection, landmarkResponse.isCollection)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.lng, landmarkResponse.lng)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.lat, landmarkResponse.lat)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.imageList, landmarkResponse.imageList)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.busStopList, landmarkResponse.busStopList)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.landmarkList, landmarkResponse.landmarkList))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final Integer getIsCollection() {
        return this.isCollection;
    }

    public final String getLat() {
        return this.lat;
    }

    public final String getLng() {
        return this.lng;
    }

    /**
     * After the first field, each field folds in declaration order as h = (h + field) * 31, and
     * the last field is added without a multiply; null fields add nullHash, which is 0. Example:
     * if every field is null except landmarkList and that list hashes to 7, the result is 7; if
     * all fields are null the result is 0.
     */
    public int hashCode() {
        int nullHash = 0;
        int fieldHash = this.res != null ? this.res.hashCode() : 0;
        int withRes = fieldHash * 31;
        fieldHash = this.resCode != null ? this.resCode.hashCode() : 0;
        int withResCode = (withRes + fieldHash) * 31;
        fieldHash = this.msg != null ? this.msg.hashCode() : 0;
        int withMsg = (withResCode + fieldHash) * 31;
        fieldHash = this.landmarkId != null ? this.landmarkId.hashCode() : 0;
        int withLandmarkId = (withMsg + fieldHash) * 31;
        fieldHash = this.name != null ? this.name.hashCode() : 0;
        int withName = (withLandmarkId + fieldHash) * 31;
        fieldHash = this.address != null ? this.address.hashCode() : 0;
        int withAddress = (withName + fieldHash) * 31;
        fieldHash = this.summary != null ? this.summary.hashCode() : 0;
        int withSummary = (withAddress + fieldHash) * 31;
        fieldHash = this.openTime != null ? this.openTime.hashCode() : 0;
        int withOpenTime = (withSummary + fieldHash) * 31;
        fieldHash = this.tel != null ? this.tel.hashCode() : 0;
        int withTel = (withOpenTime + fieldHash) * 31;
        fieldHash = this.headerImage != null ? this.headerImage.hashCode() : 0;
        int withHeaderImage = (withTel + fieldHash) * 31;
        fieldHash = this.isCollection != null ? this.isCollection.hashCode() : 0;
        int withIsCollection = (withHeaderImage + fieldHash) * 31;
        fieldHash = this.lng != null ? this.lng.hashCode() : 0;
        int withLng = (withIsCollection + fieldHash) * 31;
        fieldHash = this.lat != null ? this.lat.hashCode() : 0;
        int withLat = (withLng + fieldHash) * 31;
        fieldHash = this.imageList != null ? this.imageList.hashCode() : 0;
        int withImageList = (withLat + fieldHash) * 31;
        fieldHash = this.busStopList != null ? this.busStopList.hashCode() : 0;
        int withBusStopList = (withImageList + fieldHash) * 31;
        return withBusStopList + (this.landmarkList != null ? this.landmarkList.hashCode() : nullHash);
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOpenTime() {
        return this.openTime;
    }

    public final Integer getRes() {
        return this.res;
    }

    public final Integer getResCode() {
        return this.resCode;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getTel() {
        return this.tel;
    }

    /**
     * Prints every field in declaration order; list fields print through each element's own
     * toString.
     */
    public String toString() {
        return "LandmarkResponse(res=" + this.res + ", resCode=" + this.resCode + ", msg=" + this.msg + ", landmarkId=" + this.landmarkId + ", name=" + this.name + ", address=" + this.address + ", summary=" + this.summary + ", openTime=" + this.openTime + ", tel=" + this.tel + ", headerImage=" + this.headerImage + ", isCollection=" + this.isCollection + ", lng=" + this.lng + ", lat=" + this.lat + ", imageList=" + this.imageList + ", busStopList=" + this.busStopList + ", landmarkList=" + this.landmarkList + ")";
    }

    /**
     * Compact landmark entry used inside landmarkList. It has the same three fields as part of
     * Landmark but is a separate type, so the instanceof check in equals keeps a LandmarkSummary
     * from ever equalling a Landmark, even with the same values.
     */
    public static final class LandmarkSummary {
        @SerializedName(value="landmarkId")
        private Integer landmarkId;

        @SerializedName(value="name")
        private String name;

        @SerializedName(value="imagePath")
        private String imagePath;

        public final String getImagePath() {
            return this.imagePath;
        }

        public final Integer getLandmarkId() {
            return this.landmarkId;
        }

        public final String getName() {
            return this.name;
        }

        /**
         * Matches only another LandmarkSummary whose three fields are each equal or both null.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if ((other instanceof LandmarkResponse.LandmarkSummary)) {
                    LandmarkResponse.LandmarkSummary landmark = (LandmarkResponse.LandmarkSummary) other;
                    if ((kotlin.jvm.internal.Intrinsics.areEqual(this.landmarkId, landmark.landmarkId)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.name, landmark.name)) && (kotlin.jvm.internal.Intrinsics.areEqual(this.imagePath, landmark.imagePath))) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Example: landmarkId 1 with name and imagePath null gives 1 * 31 * 31 = 961.
         */
        public int hashCode() {
            int fieldHash = this.landmarkId != null ? this.landmarkId.hashCode() : 0;
            int withLandmarkId = fieldHash * 31;
            fieldHash = this.name != null ? this.name.hashCode() : 0;
            int withName = (withLandmarkId + fieldHash) * 31;
            return withName + (this.imagePath != null ? this.imagePath.hashCode() : 0);
        }

        public String toString() {
            return "Landmark(landmarkId=" + this.landmarkId + ", name=" + this.name + ", imagePath=" + this.imagePath + ")";
        }
    }
}
