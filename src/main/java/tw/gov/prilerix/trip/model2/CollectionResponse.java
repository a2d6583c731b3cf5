/*
 * Reply to a collection lookup: a status triple (res, resCode, msg) plus a list of CollectionItem
 * entries, all read from JSON through @SerializedName keys. Neither the outer object nor the items
 * have a constructor or setters, so their fields are filled reflectively, as Gson does, and stay
 * null when the payload omits them. CollectionItem exposes its data twice, through its own getters
 * and through the CollectionData methods getName, getId and getType, which return the same three
 * fields. Equality of the response is deep on the list, because List.equals compares elements with
 * CollectionItem.equals.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CollectionResponse {

    @SerializedName("res")
    private Integer res;

    @SerializedName("resCode")
    private Integer resCode;

    @SerializedName("msg")
    private String msg;

    @SerializedName("collectionList")
    private List<CollectionItem> collectionList;

    /**
     * Returns the list the object holds, not a copy, so changes a caller makes are seen by later
     * equals and hashCode calls. It is null when the payload has no collectionList.
     */
    public final List<CollectionItem> getCollectionList() {
        return this.collectionList;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final Integer getRes() {
        return this.res;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CollectionResponse) {
                CollectionResponse collectionResponse = (CollectionResponse) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.res, collectionResponse.res) && kotlin.jvm.internal.Intrinsics.areEqual(this.resCode, collectionResponse.resCode) && kotlin.jvm.internal.Intrinsics.areEqual(this.msg, collectionResponse.msg) && kotlin.jvm.internal.Intrinsics.areEqual(this.collectionList, collectionResponse.collectionList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer res = this.res;
        int result = 0;
        // With res=1 and resCode, msg and the list all null, the steps give 31, then 961, then
        // 29791, and adding 0 for the list leaves 29791. A non-null list contributes
        // List.hashCode, which folds in each CollectionItem.hashCode.
        int afterRes = (res != null ? res.hashCode() : 0) * 31;
        Integer resCode = this.resCode;
        int afterResCode = (afterRes + (resCode != null ? resCode.hashCode() : 0)) * 31;
        String msg = this.msg;
        int afterMsg = (afterResCode + (msg != null ? msg.hashCode() : 0)) * 31;
        List<CollectionItem> list = this.collectionList;
        if (list != null) {
            result = list.hashCode();
        }
        return afterMsg + result;
    }

    @Override
    public String toString() {
        return "CollectionResponse(res=" + this.res + ", resCode=" + this.resCode + ", msg=" + this.msg + ", collectionList=" + this.collectionList + ")";
    }

    /**
     * One entry of the list, holding a section type and id, a display name and an image path. It
     * serves callers that work through the CollectionData interface.
     */
    public static final class CollectionItem implements tw.gov.prilerix.trip.collection.CollectionData {

        @SerializedName("sectionType")
        private Integer sectionType;

        @SerializedName("sectionId")
        private Integer sectionId;

        @SerializedName("collectionName")
        private String collectionName;

        @SerializedName("imagePath")
        private String imagePath;

        public final String getCollectionName() {
            return this.collectionName;
        }

        public final String getImagePath() {
            return this.imagePath;
        }

        public final Integer getSectionId() {
            return this.sectionId;
        }

        public final Integer getSectionType() {
            return this.sectionType;
        }

        /**
         * The interface accessors alias the specific getters: getName returns collectionName,
         * getId returns sectionId and getType returns sectionType. imagePath has no interface
         * counterpart.
         */
        @Override
        public final String getName() {
            return this.collectionName;
        }

        @Override
        public final Integer getId() {
            return this.sectionId;
        }

        @Override
        public final Integer getType() {
            return this.sectionType;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof CollectionItem) {
                    CollectionItem collectionItem = (CollectionItem) other;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.sectionType, collectionItem.sectionType) && kotlin.jvm.internal.Intrinsics.areEqual(this.sectionId, collectionItem.sectionId) && kotlin.jvm.internal.Intrinsics.areEqual(this.collectionName, collectionItem.collectionName) && kotlin.jvm.internal.Intrinsics.areEqual(this.imagePath, collectionItem.imagePath)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Integer sectionType = this.sectionType;
            int result = 0;
            // Folds sectionType, sectionId, collectionName and imagePath in that order. For
            // example, with only sectionId=2 set: 0*31 = 0, (0+2)*31 = 62, 62*31 = 1922, plus 0
            // gives 1922.
            int afterSectionType = (sectionType != null ? sectionType.hashCode() : 0) * 31;
            Integer sectionId = this.sectionId;
            int afterSectionId = (afterSectionType + (sectionId != null ? sectionId.hashCode() : 0)) * 31;
            String collectionName = this.collectionName;
            int afterCollectionName = (afterSectionId + (collectionName != null ? collectionName.hashCode() : 0)) * 31;
            String imagePath = this.imagePath;
            if (imagePath != null) {
                result = imagePath.hashCode();
            }
            return afterCollectionName + result;
        }

        @Override
        public String toString() {
            // The text is labelled Collection(...), so each item shows that prefix inside the
            // list's string form.
            return "Collection(sectionType=" + this.sectionType + ", sectionId=" + this.sectionId + ", collectionName=" + this.collectionName + ", imagePath=" + this.imagePath + ")";
        }
    }
}
