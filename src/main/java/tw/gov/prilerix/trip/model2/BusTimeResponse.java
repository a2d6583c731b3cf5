/*
 * Models a JSON reply read through Gson's @SerializedName keys. It holds status fields (res,
 * resCode, msg), route identity and direction, a list of Route entries that each carry their own
 * BusStop list, a list of BusLandmark entries, and recentStopId. No code here assigns any field,
 * so each field starts null and gets a value only by reflective deserialization, and callers must
 * expect null for absent keys or lists. All four classes define equals and hashCode over all their
 * fields, so equality is deep: List.equals compares Route, BusStop and BusLandmark elements with
 * their own equals.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fields are mutable but have no setters. resCode has no getter, so outside the class it shows up
 * only through equals, hashCode and toString.
 */
public final class BusTimeResponse {
    @SerializedName("res")
    private Integer res;
    @SerializedName("resCode")
    private Integer resCode;
    @SerializedName("msg")
    private String msg;
    @SerializedName("routeId")
    private Integer routeId;
    @SerializedName("subRouteUID")
    private Integer subRouteUID;
    @SerializedName("routeShortName")
    private String routeShortName;
    @SerializedName("routeName")
    private String routeName;
    @SerializedName("direction")
    private Integer direction;
    /**
     * Each Route here carries its own busStopList, so stop data sits two levels below the
     * response. Either list stays null when its key is absent from the JSON.
     */
    @SerializedName("subRouteList")
    private List<Route> subRouteList;
    @SerializedName("landmarkList")
    private List<BusLandmark> landmarkList;
    @SerializedName("recentStopId")
    private Integer recentStopId;

    /**
     * Only landmarkId and name have getters. imagePath, lat, lng and suggestRouteList are read
     * only by equals, hashCode and toString.
     */
    public static final class BusLandmark {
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
         * Declared as Object, so its equality and hash depend on whatever runtime value
         * deserialization stores here.
         */
        @SerializedName("suggestRouteList")
        private Object suggestRouteList;

        public final Integer getLandmarkId() {
            return this.landmarkId;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof BusLandmark) {
                    BusLandmark busLandmark = (BusLandmark) o;
                    // Six fields are compared with Intrinsics.areEqual, which treats two nulls as
                    // equal and otherwise calls equals on the first value. The first mismatch
                    // returns false.
                    if (!Intrinsics.areEqual(this.imagePath, busLandmark.imagePath) || !Intrinsics.areEqual(this.landmarkId, busLandmark.landmarkId) || !Intrinsics.areEqual(this.lat, busLandmark.lat) || !Intrinsics.areEqual(this.lng, busLandmark.lng) || !Intrinsics.areEqual(this.name, busLandmark.name) || !Intrinsics.areEqual(this.suggestRouteList, busLandmark.suggestRouteList)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds imagePath, landmarkId, lat, lng, name and suggestRouteList in that order, the
            // same set equals checks, as h * 31 + fieldHash with 0 for null.
            String str = this.imagePath;
            int i = 0;
            int hashCode = ((str != null ? str.hashCode() : 0) * 31) + (this.landmarkId != null ? this.landmarkId.hashCode() : 0);
            // The local called name holds lat here, is then reused for lng and finally for the
            // name field, and i is likewise reused as a running total.
            String name = this.lat;
            if (name != null) {
                i = name.hashCode();
            }
            int i2 = (hashCode * 31) + i;
            name = this.lng;
            int hashCode2 = (i2 + (name != null ? name.hashCode() : 0)) * 31;
            name = this.name;
            i = name != null ? name.hashCode() : 0;
            i = (i + hashCode2) * 31;
            Object obj = this.suggestRouteList;
            return i + (obj != null ? obj.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "BusLandmark(imagePath=" + this.imagePath + ", landmarkId=" + this.landmarkId + ", lat=" + this.lat + ", lng=" + this.lng + ", name=" + this.name + ", suggestRouteList=" + this.suggestRouteList + ")";
        }
    }

    /**
     * One entry of subRouteList, holding its stops in busStopList along with departure and
     * destination names, direction and subRouteUID. departureStopName and direction have no
     * getter.
     */
    public static final class Route {
        @SerializedName("busStopList")
        private List<BusTimeResponse.BusStop> busStopList;
        @SerializedName("departureStopName")
        private String departureStopName;
        @SerializedName("destinationStopName")
        private String destinationStopName;
        @SerializedName("direction")
        private Integer direction;
        @SerializedName("subRouteUID")
        private Integer subRouteUID;

        public final List<BusStop> getBusStopList() {
            return this.busStopList;
        }

        public final String getDestinationStopName() {
            return this.destinationStopName;
        }

        public final Integer getSubRouteUID() {
            return this.subRouteUID;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Route) {
                    Route route = (Route) o;
                    // busStopList is compared element by element through BusStop.equals, so two
                    // routes are equal only when all their stops match in the same order.
                    if (!Intrinsics.areEqual(this.busStopList, route.busStopList) || !Intrinsics.areEqual(this.departureStopName, route.departureStopName) || !Intrinsics.areEqual(this.destinationStopName, route.destinationStopName) || !Intrinsics.areEqual(this.direction, route.direction) || !Intrinsics.areEqual(this.subRouteUID, route.subRouteUID)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = 0;
            List<BusStop> list = this.busStopList;
            // The hash of busStopList comes from List.hashCode, which combines each BusStop's
            // hashCode, so the whole stop list is walked on every call. Example: a Route with only
            // subRouteUID 7 set hashes to 7, since every earlier term is 0.
            int hashCode = ((((((list != null ? list.hashCode() : 0) * 31) + (this.departureStopName != null ? this.departureStopName.hashCode() : 0)) * 31) + (this.destinationStopName != null ? this.destinationStopName.hashCode() : 0)) * 31) + (this.direction != null ? this.direction.hashCode() : 0);
            Integer num = this.subRouteUID;
            if (num != null) {
                i = num.hashCode();
            }
            return (hashCode * 31) + i;
        }

        @Override
        public String toString() {
            return "Route(busStopList=" + this.busStopList + ", departureStopName=" + this.departureStopName + ", destinationStopName=" + this.destinationStopName + ", direction=" + this.direction + ", subRouteUID=" + this.subRouteUID + ")";
        }
    }

    /**
     * One stop in a Route's busStopList. busTime, estimateTime, openDataId, stopId and stopName
     * have getters, while destinationStopName and routeName are untyped Object and stopSequence is
     * a String.
     */
    public static final class BusStop {
        @SerializedName("busTime")
        private String busTime;
        @SerializedName("destinationStopName")
        private Object destinationStopName;
        @SerializedName("estimateTime")
        private Integer estimateTime;
        @SerializedName("openDataId")
        private String openDataId;
        @SerializedName("routeName")
        private Object routeName;
        @SerializedName("stopId")
        private Integer stopId;
        @SerializedName("stopName")
        private String stopName;
        @SerializedName("stopSequence")
        private String stopSequence;

        public final String getBusTime() {
            return this.busTime;
        }

        public final Integer getEstimateTime() {
            return this.estimateTime;
        }

        public final String getOpenDataId() {
            return this.openDataId;
        }

        public final Integer getStopId() {
            return this.stopId;
        }

        public final String getStopName() {
            return this.stopName;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof BusStop) {
                    BusStop busStop = (BusStop) o;
                    // All eight fields must match, and the two Object fields are compared with the
                    // equals of their runtime type.
                    if (!Intrinsics.areEqual(this.busTime, busStop.busTime) || !Intrinsics.areEqual(this.destinationStopName, busStop.destinationStopName) || !Intrinsics.areEqual(this.estimateTime, busStop.estimateTime) || !Intrinsics.areEqual(this.openDataId, busStop.openDataId) || !Intrinsics.areEqual(this.routeName, busStop.routeName) || !Intrinsics.areEqual(this.stopId, busStop.stopId) || !Intrinsics.areEqual(this.stopName, busStop.stopName) || !Intrinsics.areEqual(this.stopSequence, busStop.stopSequence)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.busTime;
            int i = 0;
            // Terms are folded in the order busTime, destinationStopName, estimateTime,
            // openDataId, routeName, stopId, stopName, matching equals. The trailing * 31 makes
            // room for stopSequence, which is added below.
            int hashCode = (((((((((((((str != null ? str.hashCode() : 0) * 31) + (this.destinationStopName != null ? this.destinationStopName.hashCode() : 0)) * 31) + (this.estimateTime != null ? this.estimateTime.hashCode() : 0)) * 31) + (this.openDataId != null ? this.openDataId.hashCode() : 0)) * 31) + (this.routeName != null ? this.routeName.hashCode() : 0)) * 31) + (this.stopId != null ? this.stopId.hashCode() : 0)) * 31) + (this.stopName != null ? this.stopName.hashCode() : 0)) * 31;
            String str2 = this.stopSequence;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            return "BusStop(busTime=" + this.busTime + ", destinationStopName=" + this.destinationStopName + ", estimateTime=" + this.estimateTime + ", openDataId=" + this.openDataId + ", routeName=" + this.routeName + ", stopId=" + this.stopId + ", stopName=" + this.stopName + ", stopSequence=" + this.stopSequence + ")";
        }
    }

    public final Integer getRes() {
        return this.res;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final Integer getDirection() {
        return this.direction;
    }

    public final List<BusLandmark> getLandmarkList() {
        return this.landmarkList;
    }

    public final Integer getRecentStopId() {
        return this.recentStopId;
    }

    public final Integer getRouteId() {
        return this.routeId;
    }

    public final String getRouteName() {
        return this.routeName;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BusTimeResponse) {
                BusTimeResponse busTimeResponse = (BusTimeResponse) o;
                // All eleven fields are passed to Intrinsics.areEqual. Keep this set matching the fields folded
                // in hashCode.
                if (!Intrinsics.areEqual(this.res, busTimeResponse.res) || !Intrinsics.areEqual(this.resCode, busTimeResponse.resCode) || !Intrinsics.areEqual(this.msg, busTimeResponse.msg) || !Intrinsics.areEqual(this.routeId, busTimeResponse.routeId) || !Intrinsics.areEqual(this.subRouteUID, busTimeResponse.subRouteUID) || !Intrinsics.areEqual(this.routeShortName, busTimeResponse.routeShortName) || !Intrinsics.areEqual(this.routeName, busTimeResponse.routeName) || !Intrinsics.areEqual(this.direction, busTimeResponse.direction) || !Intrinsics.areEqual(this.subRouteList, busTimeResponse.subRouteList) || !Intrinsics.areEqual(this.landmarkList, busTimeResponse.landmarkList) || !Intrinsics.areEqual(this.recentStopId, busTimeResponse.recentStopId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final String getRouteShortName() {
        return this.routeShortName;
    }

    public final List<Route> getSubRouteList() {
        return this.subRouteList;
    }

    public final Integer getSubRouteUID() {
        return this.subRouteUID;
    }

    @Override
    public int hashCode() {
        int hashCode;
        int hashCode2;
        int hashCode3;
        int hashCode5;
        int hashCode6;
        int hashCode7;
        int hashCode8;
        // Uses the same h * 31 + fieldHash fold as the nested classes, over res, resCode, msg,
        // routeId, subRouteUID, routeShortName, routeName, direction, subRouteList, landmarkList
        // and recentStopId in that order. The locals are reused as running totals (hashCode5, then
        // hashCode8, then hashCode), so their names do not tell which field they hold.
        Integer num = this.res;
        if (num != null) {
            hashCode5 = num.hashCode();
        } else {
            hashCode5 = 0;
        }
        hashCode5 *= 31;
        num = this.resCode;
        if (num != null) {
            hashCode6 = num.hashCode();
        } else {
            hashCode6 = 0;
        }
        hashCode5 = (hashCode6 + hashCode5) * 31;
        String str = this.msg;
        if (str != null) {
            hashCode7 = str.hashCode();
        } else {
            hashCode7 = 0;
        }
        hashCode5 = (((((((((hashCode5 + hashCode7) * 31) + (this.routeId != null ? this.routeId.hashCode() : 0)) * 31) + (this.subRouteUID != null ? this.subRouteUID.hashCode() : 0)) * 31) + (this.routeShortName != null ? this.routeShortName.hashCode() : 0)) * 31) + (this.routeName != null ? this.routeName.hashCode() : 0)) * 31;
        num = this.direction;
        if (num != null) {
            hashCode8 = num.hashCode();
        } else {
            hashCode8 = 0;
        }
        hashCode8 = (hashCode5 + hashCode8) * 31;
        // Hashing subRouteList descends into every Route and each of its BusStop entries, so the
        // cost grows with the total number of stops.
        List<Route> list = this.subRouteList;
        if (list != null) {
            hashCode = list.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode8 + hashCode) * 31;
        List<BusLandmark> list2 = this.landmarkList;
        if (list2 != null) {
            hashCode2 = list2.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 31;
        Integer num2 = this.recentStopId;
        if (num2 != null) {
            hashCode3 = num2.hashCode();
        } else {
            hashCode3 = 0;
        }
        // Example: a response whose only non-null field is recentStopId 3 hashes to 3, because
        // every earlier partial sum is 0 before this last add.
        return hashCode + hashCode3;
    }

    @Override
    public String toString() {
        // Nested lists print through their elements' toString, so Route and BusStop text appears
        // inline and the output grows with the number of stops.
        return "BusTimeResponse(res=" + this.res + ", resCode=" + this.resCode + ", message=" + this.msg + ", routeId=" + this.routeId + ", subRouteUID=" + this.subRouteUID + ", routeShortName=" + this.routeShortName + ", routeName=" + this.routeName + ", direction=" + this.direction + ", subRouteList=" + this.subRouteList + ", landmarkList=" + this.landmarkList + ", recentStopId=" + this.recentStopId + ")";
    }
}
