/*
 * Decoded reply of the route index call: three lists of places, made of Dining, Landmark and
 * Minsue entries, plus the res, resCode and msg result fields. Gson fills every field by
 * reflection through the implicit no-argument constructors, using the annotated keys, so any key
 * missing from the JSON leaves its field null. The three nested classes share one shape: an id, a
 * name, an image path, two coordinate strings and a loosely typed suggestRouteList. Each compares,
 * hashes and prints all six of its fields. At the top level only the three list getters are
 * exposed, and res, resCode and msg take part only in equals, hashCode and toString.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RouteIndexResponse {
    /**
     * A null here means the key was absent from the JSON, which differs from an empty array, so
     * callers of getDiningList must check for both.
     */
    @SerializedName("diningList")
    private List<Dining> diningList;
    @SerializedName("landmarkList")
    private List<Landmark> landmarkList;
    @SerializedName("minsueList")
    private List<Minsue> minsueList;
    @SerializedName("msg")
    private String msg;
    @SerializedName("res")
    private Integer res;
    @SerializedName("resCode")
    private Integer resCode;

    public final List<Dining> getDiningList() {
        return this.diningList;
    }

    public final List<Landmark> getLandmarkList() {
        return this.landmarkList;
    }

    public final List<Minsue> getMinsueList() {
        return this.minsueList;
    }

    /**
     * Equal when all six fields match. The lists compare element by element, so the comparison
     * ends up in the nested classes' own equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RouteIndexResponse) {
                RouteIndexResponse that = (RouteIndexResponse)other;
                if (Intrinsics.areEqual(this.diningList, that.diningList) && Intrinsics.areEqual(this.landmarkList, that.landmarkList) && Intrinsics.areEqual(this.minsueList, that.minsueList) && Intrinsics.areEqual(this.msg, that.msg) && Intrinsics.areEqual(this.res, that.res) && Intrinsics.areEqual(this.resCode, that.resCode)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the field hashes as result * 31 + next, in the order equals compares them. A null list
     * counts as 0, but by the List contract an empty list hashes to 1, so null and empty lists
     * give different results.
     */
    @Override
    public int hashCode() {
        int result = this.diningList != null ? this.diningList.hashCode() : 0;
        result = result * 31 + (this.landmarkList != null ? this.landmarkList.hashCode() : 0);
        result = result * 31 + (this.minsueList != null ? this.minsueList.hashCode() : 0);
        result = result * 31 + (this.msg != null ? this.msg.hashCode() : 0);
        result = result * 31 + (this.res != null ? this.res.hashCode() : 0);
        result = result * 31 + (this.resCode != null ? this.resCode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RouteIndexResponse(diningList=" + this.diningList + ", landmarkList=" + this.landmarkList + ", minsueList=" + this.minsueList + ", msg=" + this.msg + ", res=" + this.res + ", resCode=" + this.resCode + ")";
    }

    /**
     * One dining entry as decoded from the diningList array. The id is a boxed Integer, so an
     * entry without diningId keeps null.
     */
    public static final class Dining {
        @SerializedName("diningId")
        private Integer diningId;
        @SerializedName("imagePath")
        private String imagePath;
        @SerializedName("lat")
        private String lat;
        @SerializedName("lng")
        private String lng;
        @SerializedName("name")
        private String name;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON value itself: an array
         * becomes a java.util.List, an object a map, a number a Double and a string a String.
         * equals and hashCode on this field therefore depend on that runtime type.
         */
        @SerializedName("suggestRouteList")
        private Object suggestRouteList;

        public final Integer getDiningId() {
            return this.diningId;
        }

        public final String getImagePath() {
            return this.imagePath;
        }

        public final String getName() {
            return this.name;
        }

        /**
         * Compares all six fields with null-safe equality, so two entries with the same diningId
         * but different names are not equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof RouteIndexResponse.Dining) {
                    RouteIndexResponse.Dining that = (RouteIndexResponse.Dining)other;
                    if (Intrinsics.areEqual(this.diningId, that.diningId) && Intrinsics.areEqual(this.imagePath, that.imagePath) && Intrinsics.areEqual(this.lat, that.lat) && Intrinsics.areEqual(this.lng, that.lng) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.suggestRouteList, that.suggestRouteList)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Example: diningId 7 with every other field null gives 7 * 31^5 = 200,404,057, because
         * five more fields follow the id.
         */
        @Override
        public int hashCode() {
            int result = this.diningId != null ? this.diningId.hashCode() : 0;
            result = result * 31 + (this.imagePath != null ? this.imagePath.hashCode() : 0);
            result = result * 31 + (this.lat != null ? this.lat.hashCode() : 0);
            result = result * 31 + (this.lng != null ? this.lng.hashCode() : 0);
            result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 31 + (this.suggestRouteList != null ? this.suggestRouteList.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Dining(diningId=" + this.diningId + ", imagePath=" + this.imagePath + ", lat=" + this.lat + ", lng=" + this.lng + ", name=" + this.name + ", suggestRouteList=" + this.suggestRouteList + ")";
        }
    }

    /**
     * Landmark entries have the same six fields as Dining, but imagePath comes first, so equals,
     * hashCode and toString all start from it.
     */
    public static final class Landmark {
        @SerializedName("imagePath")
        private String imagePath;
        @SerializedName("landmarkId")
        private Integer landmarkId;
        @SerializedName("lat")
        private String lat;
        @SerializedName("lng")
        private String lng;
        @SerializedName("name")
        private String name;
        /**
         * Loosely typed as in Dining, so Gson decides the runtime type from the JSON value.
         */
        @SerializedName("suggestRouteList")
        private Object suggestRouteList;

        public final String getImagePath() {
            return this.imagePath;
        }

        public final Integer getLandmarkId() {
            return this.landmarkId;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof RouteIndexResponse.Landmark) {
                    RouteIndexResponse.Landmark that = (RouteIndexResponse.Landmark)other;
                    if (Intrinsics.areEqual(this.imagePath, that.imagePath) && Intrinsics.areEqual(this.landmarkId, that.landmarkId) && Intrinsics.areEqual(this.lat, that.lat) && Intrinsics.areEqual(this.lng, that.lng) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.suggestRouteList, that.suggestRouteList)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Because imagePath leads, a landmark with only landmarkId 7 set hashes to 7 * 31^4 =
         * 6,464,647, not the value a dining entry gets for the same id.
         */
        @Override
        public int hashCode() {
            int result = this.imagePath != null ? this.imagePath.hashCode() : 0;
            result = result * 31 + (this.landmarkId != null ? this.landmarkId.hashCode() : 0);
            result = result * 31 + (this.lat != null ? this.lat.hashCode() : 0);
            result = result * 31 + (this.lng != null ? this.lng.hashCode() : 0);
            result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 31 + (this.suggestRouteList != null ? this.suggestRouteList.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Landmark(imagePath=" + this.imagePath + ", landmarkId=" + this.landmarkId + ", lat=" + this.lat + ", lng=" + this.lng + ", name=" + this.name + ", suggestRouteList=" + this.suggestRouteList + ")";
        }
    }

    /**
     * Minsue entries follow the same pattern, with minsueId in fourth place after imagePath and
     * the two coordinates.
     */
    public static final class Minsue {
        @SerializedName("imagePath")
        private String imagePath;
        @SerializedName("lat")
        private String lat;
        @SerializedName("lng")
        private String lng;
        @SerializedName("minsueId")
        private Integer minsueId;
        @SerializedName("name")
        private String name;
        /**
         * Loosely typed like the other suggestRouteList fields, so its equals and hashCode come
         * from whatever structure Gson built.
         */
        @SerializedName("suggestRouteList")
        private Object suggestRouteList;

        public final String getImagePath() {
            return this.imagePath;
        }

        public final Integer getMinsueId() {
            return this.minsueId;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof RouteIndexResponse.Minsue) {
                    RouteIndexResponse.Minsue that = (RouteIndexResponse.Minsue)other;
                    if (Intrinsics.areEqual(this.imagePath, that.imagePath) && Intrinsics.areEqual(this.lat, that.lat) && Intrinsics.areEqual(this.lng, that.lng) && Intrinsics.areEqual(this.minsueId, that.minsueId) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.suggestRouteList, that.suggestRouteList)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Example: minsueId 7 alone gives 7 * 31^2 = 6,727, since two fields follow it.
         */
        @Override
        public int hashCode() {
            int result = this.imagePath != null ? this.imagePath.hashCode() : 0;
            result = result * 31 + (this.lat != null ? this.lat.hashCode() : 0);
            result = result * 31 + (this.lng != null ? this.lng.hashCode() : 0);
            result = result * 31 + (this.minsueId != null ? this.minsueId.hashCode() : 0);
            result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 31 + (this.suggestRouteList != null ? this.suggestRouteList.hashCode() : 0);
            return result;
        }

        /**
         * Prints the fields in declaration order, including whatever toString the decoded
         * suggestRouteList object has.
         */
        @Override
        public String toString() {
            return "Minsue(imagePath=" + this.imagePath + ", lat=" + this.lat + ", lng=" + this.lng + ", minsueId=" + this.minsueId + ", name=" + this.name + ", suggestRouteList=" + this.suggestRouteList + ")";
        }
    }
}
