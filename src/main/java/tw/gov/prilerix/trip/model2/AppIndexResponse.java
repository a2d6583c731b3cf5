/*
 * Holds one JSON response that Gson maps by the @SerializedName keys: the status fields res,
 * resCode and msg, the route, direction and stop it describes, weather, temperature and distance
 * text, three bus times, stop coordinates and flags, and lists of nearby places. Landmark, Dining
 * and Minsue share one shape: an id, name, image path, nearby stop id and a list of SuggestRoute
 * entries. There are no setters or constructor parameters, so values get in by reflection, as Gson
 * does when it reads the JSON. equals, hashCode and toString on the outer class cover every field
 * and, through the lists, call the nested classes' own versions, so equality and hashing reach
 * down to SuggestRoute.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppIndexResponse {

    /**
     * res, resCode and msg are boxed, so a key missing from the JSON leaves null here rather than
     * 0, and callers reading getRes() must handle null before unboxing.
     */
    @SerializedName("res")
    private Integer res;

    @SerializedName("resCode")
    private Integer resCode;

    @SerializedName("msg")
    private String msg;

    /**
     * routeId is a primitive int, so a missing or JSON null value leaves it at 0, and that 0
     * cannot be told apart from a real route id of 0.
     */
    @SerializedName("routeId")
    private int routeId;

    @SerializedName("subRouteUID")
    private Integer subRouteUID;

    @SerializedName("routeShortName")
    private String routeShortName;

    @SerializedName("routeName")
    private String routeName;

    /**
     * direction is also a primitive int that stays 0 when absent; equals compares it with == and
     * hashCode adds it with no null branch.
     */
    @SerializedName("direction")
    private int direction;

    @SerializedName("busScheduleURL")
    private String busScheduleURL;

    @SerializedName("weather")
    private String weather;

    @SerializedName("temperature")
    private String temperature;

    @SerializedName("distance")
    private String distance;

    @SerializedName("stopId")
    private String stopId;

    @SerializedName("stopSequence")
    private Integer stopSequence;

    @SerializedName("stopName")
    private String stopName;

    @SerializedName("estimated")
    private String estimated;

    @SerializedName("busTime1")
    private String busTime1;

    @SerializedName("busTime2")
    private String busTime2;

    @SerializedName("busTime3")
    private String busTime3;

    @SerializedName("lng")
    private String lng;

    @SerializedName("lat")
    private String lat;

    /**
     * The is* flags are boxed Integers rather than booleans, so they hold whatever number the JSON
     * sends and stay null when the key is absent.
     */
    @SerializedName("isFreeAccess")
    private Integer isFreeAccess;

    @SerializedName("isCarryBicycle")
    private Integer isCarryBicycle;

    @SerializedName("isCarryPet")
    private Integer isCarryPet;

    @SerializedName("isVoiceStation")
    private Integer isVoiceStation;

    /**
     * Elements are typed Object, so Gson fills this list with its generic forms for untyped JSON:
     * maps for objects, lists for arrays, strings, Double for numbers and Boolean for booleans.
     */
    @SerializedName("tourList")
    private List<Object> tourList;

    @SerializedName("landmarkList")
    private List<Landmark> landmarkList;

    @SerializedName("diningList")
    private List<Dining> diningList;

    @SerializedName("eventList")
    private List<Object> eventList;

    @SerializedName("minsueList")
    private List<Minsue> minsueList;

    @SerializedName("suggestRouteName")
    private String suggestRouteName;

    public final List<Dining> getDiningList() {
        return this.diningList;
    }

    public final int getDirection() {
        return this.direction;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final String getEstimated() {
        return this.estimated;
    }

    public final List<Landmark> getLandmarkList() {
        return this.landmarkList;
    }

    /**
     * Deep value equality: the same instance is equal at once; otherwise other must be an
     * AppIndexResponse and every field must match. Intrinsics.areEqual treats two nulls as equal
     * and otherwise calls equals on the first value, so a null field never throws.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AppIndexResponse) {
                AppIndexResponse response = (AppIndexResponse) other;
                // The list fields compare through List.equals, which checks size and then each
                // element in order with the nested classes' equals, so the same places in a
                // different order make two responses unequal.
                if (Intrinsics.areEqual(this.res, response.res) && Intrinsics.areEqual(this.resCode, response.resCode) && Intrinsics.areEqual(this.msg, response.msg) && this.routeId == response.routeId
                        && Intrinsics.areEqual(this.subRouteUID, response.subRouteUID) && Intrinsics.areEqual(this.routeShortName, response.routeShortName) && Intrinsics.areEqual(this.routeName, response.routeName) && this.direction == response.direction
                        && Intrinsics.areEqual(this.busScheduleURL, response.busScheduleURL) && Intrinsics.areEqual(this.weather, response.weather) && Intrinsics.areEqual(this.temperature, response.temperature)
                        && Intrinsics.areEqual(this.distance, response.distance) && Intrinsics.areEqual(this.stopId, response.stopId) && Intrinsics.areEqual(this.stopSequence, response.stopSequence)
                        && Intrinsics.areEqual(this.stopName, response.stopName) && Intrinsics.areEqual(this.estimated, response.estimated) && Intrinsics.areEqual(this.busTime1, response.busTime1)
                        && Intrinsics.areEqual(this.busTime2, response.busTime2) && Intrinsics.areEqual(this.busTime3, response.busTime3) && Intrinsics.areEqual(this.lng, response.lng) && Intrinsics.areEqual(this.lat, response.lat)
                        && Intrinsics.areEqual(this.isFreeAccess, response.isFreeAccess) && Intrinsics.areEqual(this.isCarryBicycle, response.isCarryBicycle) && Intrinsics.areEqual(this.isCarryPet, response.isCarryPet) && Intrinsics.areEqual(this.isVoiceStation, response.isVoiceStation)
                        && Intrinsics.areEqual(this.tourList, response.tourList) && Intrinsics.areEqual(this.landmarkList, response.landmarkList) && Intrinsics.areEqual(this.diningList, response.diningList) && Intrinsics.areEqual(this.eventList, response.eventList)
                        && Intrinsics.areEqual(this.minsueList, response.minsueList) && Intrinsics.areEqual(this.suggestRouteName, response.suggestRouteName)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final String getLat() {
        return this.lat;
    }

    public final String getLng() {
        return this.lng;
    }

    public final List<Minsue> getMinsueList() {
        return this.minsueList;
    }

    public final String getMsg() {
        return msg;
    }

    public final Integer getRes() {
        return res;
    }

    public final int getRouteId() {
        return routeId;
    }

    public final String getRouteName() {
        return routeName;
    }

    public final String getRouteShortName() {
        return routeShortName;
    }

    public final String getStopName() {
        return stopName;
    }

    public final Integer getSubRouteUID() {
        return subRouteUID;
    }


    /**
     * Folds every field that equals compares, in the same order, as (running + fieldHash) * 31,
     * with 0 for a null field and the raw value for the two int fields; a field added to equals
     * must be added here too, or equal objects could hash differently.
     */
    @Override
    public int hashCode() {
        Integer resValue = this.res;
        // Starts from res's hash times 31; Integer hashes to its own value, so with res = 1 and
        // resCode = 2 the running value after the resCode step is (31 + 2) * 31 = 1023.
        int partial = (resValue != null ? resValue.hashCode() : 0) * 31;
        Integer integerValue = this.resCode;
        int result = (partial + (integerValue != null ? integerValue.hashCode() : 0)) * 31;
        String stringValue = this.msg;
        // routeId goes in as its plain int value before the next multiply by 31.
        partial = ((result + (stringValue != null ? stringValue.hashCode() : 0)) * 31 + this.routeId) * 31;
        integerValue = this.subRouteUID;
        result = (partial + (integerValue != null ? integerValue.hashCode() : 0)) * 31;
        stringValue = this.routeShortName;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.routeName;
        result = ((result + (stringValue != null ? stringValue.hashCode() : 0)) * 31 + this.direction) * 31;
        stringValue = this.busScheduleURL;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.weather;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.temperature;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.distance;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.stopId;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        integerValue = this.stopSequence;
        result = (result + (integerValue != null ? integerValue.hashCode() : 0)) * 31;
        stringValue = this.stopName;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.estimated;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.busTime1;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.busTime2;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.busTime3;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.lng;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.lat;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        integerValue = this.isFreeAccess;
        result = (result + (integerValue != null ? integerValue.hashCode() : 0)) * 31;
        integerValue = this.isCarryBicycle;
        result = (result + (integerValue != null ? integerValue.hashCode() : 0)) * 31;
        integerValue = this.isCarryPet;
        result = (result + (integerValue != null ? integerValue.hashCode() : 0)) * 31;
        integerValue = this.isVoiceStation;
        result = (result + (integerValue != null ? integerValue.hashCode() : 0)) * 31;
        List listValue = this.tourList;
        result = (result + (listValue != null ? listValue.hashCode() : 0)) * 31;
        listValue = this.landmarkList;
        result = (result + (listValue != null ? listValue.hashCode() : 0)) * 31;
        listValue = this.diningList;
        result = (result + (listValue != null ? listValue.hashCode() : 0)) * 31;
        listValue = this.eventList;
        result = (result + (listValue != null ? listValue.hashCode() : 0)) * 31;
        listValue = this.minsueList;
        result = (result + (listValue != null ? listValue.hashCode() : 0)) * 31;
        stringValue = this.suggestRouteName;
        // The last field is added with no multiply after it, which gives the usual 31-based
        // polynomial over all fields; int overflow wraps silently, which does not matter for a
        // hash.
        return result + (stringValue != null ? stringValue.hashCode() : 0);
    }


    /**
     * Lists print through their own toString, which calls the toString of each Landmark, Dining,
     * Minsue or SuggestRoute element, so the string grows with the size of every list.
     */
    @Override
    public String toString() {
        return "AppIndexResponse(res=" + this.res + ", resCode=" + this.resCode + ", msg=" + this.msg + ", routeId=" + this.routeId + ", subRouteUID=" + this.subRouteUID + ", routeShortName=" + this.routeShortName + ", routeName=" + this.routeName + ", direction=" + this.direction + ", busScheduleURL=" + this.busScheduleURL + ", weather=" + this.weather + ", temperature=" + this.temperature + ", distance=" + this.distance + ", stopId=" + this.stopId + ", stopSequence=" + this.stopSequence + ", stopName=" + this.stopName + ", estimated=" + this.estimated + ", busTime1=" + this.busTime1 + ", busTime2=" + this.busTime2 + ", busTime3=" + this.busTime3 + ", lng=" + this.lng + ", lat=" + this.lat + ", isFreeAccess=" + this.isFreeAccess + ", isCarryBicycle=" + this.isCarryBicycle + ", isCarryPet=" + this.isCarryPet + ", isVoiceStation=" + this.isVoiceStation + ", tourList=" + this.tourList + ", landmarkList=" + this.landmarkList + ", diningList=" + this.diningList + ", eventList=" + this.eventList + ", minsueList=" + this.minsueList + ", suggestRouteName=" + this.suggestRouteName + ")";
    }


    /**
     * One dining place near a stop. diningId is a primitive int, so it is 0 when the key is
     * missing, while Landmark and Minsue use boxed ids that stay null.
     */
    public static final class Dining {

        @SerializedName("diningId")
        private int diningId;

        @SerializedName("name")
        private String name;

        @SerializedName("imagePath")
        private String imagePath;

        /**
         * The Gson key must stay exactly recentStopUId, with a capital I, as sent in the JSON; the
         * Java field name plays no part in the mapping.
         */
        @SerializedName("recentStopUId")
        private String recentStopUid;

        @SerializedName("suggestRouteList")
        private List<SuggestRoute> suggestRouteList;

        public final int getDiningId() {
            return diningId;
        }

        public final String getImagePath() {
            return imagePath;
        }

        public final String getName() {
            return name;
        }

        public final String getRecentStopUid() {
            return recentStopUid;
        }

        public final List<SuggestRoute> getSuggestRouteList() {
            return suggestRouteList;
        }

        /**
         * Identity first, then type, then diningId by == and the other fields null-safely;
         * suggestRouteList is compared element by element through SuggestRoute.equals.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Dining) {
                    Dining dining = (Dining) other;
                    if (this.diningId == dining.diningId && Intrinsics.areEqual(this.name, dining.name) && Intrinsics.areEqual(this.imagePath, dining.imagePath) && Intrinsics.areEqual(this.recentStopUid, dining.recentStopUid) && Intrinsics.areEqual(this.suggestRouteList, dining.suggestRouteList)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            // Starts from diningId itself; for diningId = 1 with every other field null the steps
            // give 31, 961, 29791, 923521 and then 923521 as the result, since the null list adds
            // 0 with no multiply after it.
            int result = this.diningId * 31;
            String stringValue = this.name;
            result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
            stringValue = this.imagePath;
            result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
            stringValue = this.recentStopUid;
            result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
            List listValue = this.suggestRouteList;
            return result + (listValue != null ? listValue.hashCode() : 0);
        }


        /**
         * Labels diningId as id in the output.
         */
        public String toString() {
            return "Dining(id=" + this.diningId + ", name=" + this.name + ", imagePath=" + this.imagePath + ", recentStopUid=" + this.recentStopUid + ", suggestRouteList=" + this.suggestRouteList + ")";
        }
    }

    /**
     * Same shape and rules as Dining, but minsueId is a boxed Integer, so a missing id stays null,
     * compares equal to another null id and hashes as 0.
     */
    public static final class Minsue {

        @SerializedName("minsueId")
        private Integer minsueId;

        @SerializedName("name")
        private String name;

        @SerializedName("imagePath")
        private String imagePath;

        @SerializedName("recentStopUId")
        private String recentStopUid;

        @SerializedName("suggestRouteList")
        private List<SuggestRoute> suggestRouteList;

        public final Integer getMinsueId() {
            return this.minsueId;
        }

        public final String getImagePath() {
            return imagePath;
        }

        public final String getName() {
            return name;
        }

        public final String getRecentStopUid() {
            return recentStopUid;
        }

        public final List<SuggestRoute> getSuggestRouteList() {
            return suggestRouteList;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Minsue) {
                    Minsue minsue = (Minsue) other;
                    if (Intrinsics.areEqual(this.minsueId, minsue.minsueId) && Intrinsics.areEqual(this.name, minsue.name) && Intrinsics.areEqual(this.imagePath, minsue.imagePath) && Intrinsics.areEqual(this.recentStopUid, minsue.recentStopUid) && Intrinsics.areEqual(this.suggestRouteList, minsue.suggestRouteList)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            Integer idValue = this.minsueId;
            int result = (idValue != null ? idValue.hashCode() : 0) * 31;
            String stringValue = this.name;
            result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
            stringValue = this.imagePath;
            result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
            stringValue = this.recentStopUid;
            result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
            List listValue = this.suggestRouteList;
            return result + (listValue != null ? listValue.hashCode() : 0);
        }


        public String toString() {
            return "Minsue(id=" + this.minsueId + ", name=" + this.name + ", imagePath=" + this.imagePath + ", recentStopUid=" + this.recentStopUid + ", suggestRouteList=" + this.suggestRouteList + ")";
        }
    }

    /**
     * Same shape as Minsue, with a boxed landmarkId; equals, hashCode and toString handle the
     * fields in the same order as the other two place types.
     */
    public static final class Landmark {

        @SerializedName("landmarkId")
        private Integer landmarkId;

        @SerializedName("name")
        private String name;

        @SerializedName("imagePath")
        private String imagePath;

        @SerializedName("recentStopUId")
        private String recentStopUid;

        @SerializedName("suggestRouteList")
        private List<SuggestRoute> suggestRouteList;


        public final Integer getLandmarkId() {
            return landmarkId;
        }

        public final String getImagePath() {
            return imagePath;
        }

        public final String getName() {
            return name;
        }

        public final String getRecentStopUid() {
            return recentStopUid;
        }

        public final List<SuggestRoute> getSuggestRouteList() {
            return suggestRouteList;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Landmark) {
                    Landmark landmark = (Landmark) other;
                    if (Intrinsics.areEqual(this.landmarkId, landmark.landmarkId) && Intrinsics.areEqual(this.name, landmark.name) && Intrinsics.areEqual(this.imagePath, landmark.imagePath) && Intrinsics.areEqual(this.recentStopUid, landmark.recentStopUid) && Intrinsics.areEqual(this.suggestRouteList, landmark.suggestRouteList)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            Integer idValue = this.landmarkId;
            int result = (idValue != null ? idValue.hashCode() : 0) * 31;
            String stringValue = this.name;
            result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
            stringValue = this.imagePath;
            result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
            stringValue = this.recentStopUid;
            result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
            List listValue = this.suggestRouteList;
            return result + (listValue != null ? listValue.hashCode() : 0);
        }

        public String toString() {
            return "Landmark(id=" + this.landmarkId + ", name=" + this.name + ", imagePath=" + this.imagePath + ", recentStopUid=" + this.recentStopUid + ", suggestRouteList=" + this.suggestRouteList + ")";
        }
    }


    /**
     * One suggested route to a place, with the stop to use on it; all five fields are boxed
     * numbers or strings, so any of them can be null after Gson fills the object.
     */
    public static final class SuggestRoute {

        @SerializedName("suggestRouteId")
        private Integer suggestRouteId;

        @SerializedName("suggestRouteName")
        private String suggestRouteName;

        @SerializedName("suggestStopId")
        private Integer suggestStopId;

        @SerializedName("suggestStopName")
        private String suggestStopName;

        @SerializedName("routeGroup")
        private Integer routeGroup;



        public final Integer getRouteGroup() {
            return this.routeGroup;
        }

        public final Integer getSuggestRouteId() {
            return this.suggestRouteId;
        }

        public final String getSuggestRouteName() {
            return this.suggestRouteName;
        }


        /**
         * Compares all five fields null-safely; this is the innermost step of the deep equality
         * that starts at AppIndexResponse and passes through the place lists.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SuggestRoute) {
                    SuggestRoute route = (SuggestRoute) other;
                    if (Intrinsics.areEqual(this.suggestRouteId, route.suggestRouteId) && Intrinsics.areEqual(this.suggestRouteName, route.suggestRouteName) && Intrinsics.areEqual(this.suggestStopId, route.suggestStopId) && Intrinsics.areEqual(this.suggestStopName, route.suggestStopName) && Intrinsics.areEqual(this.routeGroup, route.routeGroup)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }


        /**
         * With suggestRouteId = 2, suggestStopId = 3 and the rest null, the steps give 2 * 31 =
         * 62, then 62 * 31 = 1922, then (1922 + 3) * 31 = 59675, then 59675 * 31 = 1849925, and
         * the null routeGroup adds 0.
         */
        public int hashCode() {
            Integer integerValue = this.suggestRouteId;
            int result = (integerValue != null ? integerValue.hashCode() : 0) * 31;
            String stringValue = this.suggestRouteName;
            result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
            integerValue = this.suggestStopId;
            result = (result + (integerValue != null ? integerValue.hashCode() : 0)) * 31;
            stringValue = this.suggestStopName;
            result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
            integerValue = this.routeGroup;
            return result + (integerValue != null ? integerValue.hashCode() : 0);
        }


        public String toString() {
            return "SuggestRoute(suggestRouteId=" + this.suggestRouteId + ", suggestRouteName=" + this.suggestRouteName + ", suggestStopId=" + this.suggestStopId + ", suggestStopName=" + this.suggestStopName + ", routeGroup=" + this.routeGroup + ")";
        }
    }
}
