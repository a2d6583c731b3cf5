/*
 * Mirrors the JSON body returned for a dining lookup: a status trio (res, resCode, msg), the
 * details of one venue, and three nested lists, one of which holds the Dining entries defined
 * here. The fields are non-final and this class gives them no setters or constructor arguments, so
 * values arrive only through a reflective reader such as Gson matching the @SerializedName keys.
 * Any key missing from the JSON leaves its field null. The getters hand back the stored references
 * as they are, lists included. equals and hashCode cover all sixteen fields, and the list fields
 * bring in their elements' own equals and hashCode.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiningResponse {
    /**
     * res, resCode and msg are boxed or reference types, so a response missing any of them keeps
     * null rather than a default value.
     */
    @SerializedName("res")
    private Integer res;
    @SerializedName("resCode")
    private Integer resCode;
    @SerializedName("msg")
    private String msg;
    @SerializedName("diningId")
    private Integer diningId;
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("summary")
    private String summary;
    @SerializedName("openTime")
    private String openTime;
    @SerializedName("tel")
    private String tel;
    @SerializedName("headerImage")
    private String headerImage;
    @SerializedName("isCollection")
    private Integer isCollection;
    /**
     * lng and lat stay strings exactly as received, and nothing in this class parses them into
     * numbers.
     */
    @SerializedName("lng")
    private String lng;
    @SerializedName("lat")
    private String lat;
    /**
     * Each of the three list fields is null, not empty, when its key is absent, so callers must
     * check before iterating.
     */
    @SerializedName("imageList")
    private List<ImageItem> imageList;
    @SerializedName("busStopList")
    private List<BusStop> busStopList;
    @SerializedName("diningList")
    private List<Dining> diningList;

    public final String getAddress() {
        return this.address;
    }

    /**
     * Returns the stored list itself, so any change made through it also changes what this
     * object's equals and hashCode see.
     */
    public final List<BusStop> getBusStopList() {
        return this.busStopList;
    }

    public final Integer getDiningId() {
        return this.diningId;
    }

    public final List<Dining> getDiningList() {
        return this.diningList;
    }

    public final String getHeaderImage() {
        return this.headerImage;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DiningResponse) {
                DiningResponse diningResponse = (DiningResponse) other;
                // Compares all sixteen fields with null-safe Intrinsics.areEqual. For the lists
                // this means List.equals, which matches element by element in order, so the same
                // items in a different order make two responses unequal.
                if (Intrinsics.areEqual(this.res, diningResponse.res) && Intrinsics.areEqual(this.resCode, diningResponse.resCode) && Intrinsics.areEqual(this.msg, diningResponse.msg) && Intrinsics.areEqual(this.diningId, diningResponse.diningId) && Intrinsics.areEqual(this.name, diningResponse.name) && Intrinsics.areEqual(this.address, diningResponse.address) && Intrinsics.areEqual(this.summary, diningResponse.summary) && Intrinsics.areEqual(this.openTime, diningResponse.openTime) && Intrinsics.areEqual(this.tel, diningResponse.tel) && Intrinsics.areEqual(this.headerImage, diningResponse.headerImage) && Intrinsics.areEqual(this.isCollection, diningResponse.isCollection) && Intrinsics.areEqual(this.lng, diningResponse.lng) && Intrinsics.areEqual(this.lat, diningResponse.lat) && Intrinsics.areEqual(this.imageList, diningResponse.imageList) && Intrinsics.areEqual(this.busStopList, diningResponse.busStopList) && Intrinsics.areEqual(this.diningList, diningResponse.diningList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final List<ImageItem> getImageList() {
        return this.imageList;
    }

    public final String getLat() {
        return this.lat;
    }

    public final String getLng() {
        return this.lng;
    }

    @Override
    public int hashCode() {
        // This is a sixteen-step fold in field order, (previous + hash) * 31, with null fields
        // adding 0. diningListHash starts at 0, so a null diningList adds nothing at the end. A
        // response with only res = 1 set yields 31 raised to the fifteenth power, which overflows
        // and wraps within int arithmetic.
        int diningListHash = 0;
        Integer res = this.res;
        int resHash = (res != null ? res.hashCode() : 0) * 31;
        Integer resCode = this.resCode;
        int resCodeHash = resCode == null ? 0 : resCode.hashCode();
        int result = (resHash + resCodeHash) * 31;
        String msg = this.msg;
        int msgHash = msg == null ? 0 : msg.hashCode();
        int result2 = (result + msgHash) * 31;
        Integer diningId = this.diningId;
        int diningIdHash = diningId == null ? 0 : diningId.hashCode();
        int result3 = (result2 + diningIdHash) * 31;
        String name = this.name;
        int nameHash = name == null ? 0 : name.hashCode();
        int result4 = (result3 + nameHash) * 31;
        String address = this.address;
        int addressHash = address == null ? 0 : address.hashCode();
        int result5 = (result4 + addressHash) * 31;
        String summary = this.summary;
        int summaryHash = summary == null ? 0 : summary.hashCode();
        int result6 = (result5 + summaryHash) * 31;
        String openTime = this.openTime;
        int openTimeHash = openTime == null ? 0 : openTime.hashCode();
        int result7 = (result6 + openTimeHash) * 31;
        String tel = this.tel;
        int telHash = tel == null ? 0 : tel.hashCode();
        int result8 = (result7 + telHash) * 31;
        String headerImage = this.headerImage;
        int headerImageHash = headerImage == null ? 0 : headerImage.hashCode();
        int result9 = (result8 + headerImageHash) * 31;
        Integer isCollection = this.isCollection;
        int isCollectionHash = isCollection == null ? 0 : isCollection.hashCode();
        int result10 = (result9 + isCollectionHash) * 31;
        String lng = this.lng;
        int lngHash = lng == null ? 0 : lng.hashCode();
        int result11 = (result10 + lngHash) * 31;
        String lat = this.lat;
        int latHash = lat == null ? 0 : lat.hashCode();
        int result12 = (result11 + latHash) * 31;
        List<ImageItem> imageList = this.imageList;
        int imageListHash = imageList == null ? 0 : imageList.hashCode();
        int result13 = (result12 + imageListHash) * 31;
        List<BusStop> busStopList = this.busStopList;
        int busStopListHash = busStopList == null ? 0 : busStopList.hashCode();
        int result14 = (result13 + busStopListHash) * 31;
        List<Dining> diningList = this.diningList;
        if (diningList != null) {
            diningListHash = diningList.hashCode();
        }
        return result14 + diningListHash;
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
     * Returns the raw Integer, which is null when the key was
     * absent. Unboxing it without a null check throws.
     */
    public final Integer getIsCollection() {
        return this.isCollection;
    }

    @Override
    public String toString() {
        return "DiningResponse(res=" + this.res + ", resCode=" + this.resCode + ", msg=" + this.msg + ", diningId=" + this.diningId + ", name=" + this.name + ", address=" + this.address + ", summary=" + this.summary + ", openTime=" + this.openTime + ", tel=" + this.tel + ", headerImage=" + this.headerImage + ", isCollection=" + this.isCollection + ", lng=" + this.lng + ", lat=" + this.lat + ", imageList=" + this.imageList + ", busStopList=" + this.busStopList + ", diningList=" + this.diningList + ")";
    }

    /**
     * One entry of diningList, made of an id, a name and an image path, each null when its key is
     * absent. Like the outer class it has only getters, and diningList's equals and hashCode
     * depend on the equals and hashCode below.
     */
    public static final class Dining {
        @SerializedName("diningId")
        private Integer diningId;
        @SerializedName("name")
        private String name;
        @SerializedName("imagePath")
        private String imagePath;

        public final Integer getDiningId() {
            return this.diningId;
        }

        public final String getImagePath() {
            return this.imagePath;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Dining) {
                    Dining dining = (Dining) other;
                    if (Intrinsics.areEqual(this.diningId, dining.diningId) && Intrinsics.areEqual(this.name, dining.name) && Intrinsics.areEqual(this.imagePath, dining.imagePath)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Integer diningId = this.diningId;
            int imagePathHash = 0;
            // The hash is (diningIdHash * 31 + nameHash) * 31 + imagePathHash, with nulls counting
            // as 0. diningId 2 with the other two fields null gives 2 * 31 * 31 = 1922.
            int diningIdHash = (diningId != null ? diningId.hashCode() : 0) * 31;
            String name = this.name;
            int result = (diningIdHash + (name != null ? name.hashCode() : 0)) * 31;
            String imagePath = this.imagePath;
            if (imagePath != null) {
                imagePathHash = imagePath.hashCode();
            }
            return result + imagePathHash;
        }

        @Override
        public String toString() {
            return "Dining(diningId=" + this.diningId + ", name=" + this.name + ", imagePath=" + this.imagePath + ")";
        }
    }
}
