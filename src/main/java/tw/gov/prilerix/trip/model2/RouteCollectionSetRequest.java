/*
 * Holds eighteen immutable request values that Gson writes under their @SerializedName keys. A
 * departure and a destination each carry a Lat, a Lng and three name variants suffixed En, Ja and
 * Zh. Alongside them come device, insert, lang, a separate lat and lng, token, userId and
 * collectionId. Unlike the other request types here, its single constructor performs no null
 * checks, so any field may be null. equals, hashCode and toString all walk the fields in
 * declaration order, so a new field must be added to all three to keep equal objects hashing
 * alike.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RouteCollectionSetRequest {
    /**
     * Coordinates are kept as strings, so equality compares text: "25.0" and "25.00" count as
     * different values.
     */
    @SerializedName("departureLat")
    private final String departureLat;
    @SerializedName("departureLng")
    private final String departureLng;
    @SerializedName("departureNameEn")
    private final String departureNameEn;
    @SerializedName("departureNameJa")
    private final String departureNameJa;
    @SerializedName("departureNameZh")
    private final String departureNameZh;
    @SerializedName("destinationLat")
    private final String destinationLat;
    @SerializedName("destinationLng")
    private final String destinationLng;
    @SerializedName("destinationNameEn")
    private final String destinationNameEn;
    @SerializedName("destinationNameJa")
    private final String destinationNameJa;
    @SerializedName("destinationNameZh")
    private final String destinationNameZh;
    /**
     * device, insert, userId and collectionId are boxed Integers. In equals and toString a null
     * differs from 0, yet both contribute 0 to hashCode.
     */
    @SerializedName("device")
    private final Integer device;
    @SerializedName("insert")
    private final Integer insert;
    @SerializedName("lang")
    private final String lang;
    @SerializedName("lat")
    private final String lat;
    @SerializedName("lng")
    private final String lng;
    @SerializedName("token")
    private final String token;
    @SerializedName("userId")
    private final Integer userId;
    @SerializedName("collectionId")
    private final Integer collectionId;

    /**
     * Stores each argument as given, with no validation and no defaults. There is no mask
     * constructor, so every value, null included, is supplied explicitly.
     */
    public RouteCollectionSetRequest(String departureLat, String departureLng, String departureNameEn, String departureNameJa, String departureNameZh, String destinationLat, String destinationLng, String destinationNameEn, String destinationNameJa, String destinationNameZh, Integer device, Integer insert, String lang, String lat, String lng, String token, Integer userId, Integer collectionId) {
        this.departureLat = departureLat;
        this.departureLng = departureLng;
        this.departureNameEn = departureNameEn;
        this.departureNameJa = departureNameJa;
        this.departureNameZh = departureNameZh;
        this.destinationLat = destinationLat;
        this.destinationLng = destinationLng;
        this.destinationNameEn = destinationNameEn;
        this.destinationNameJa = destinationNameJa;
        this.destinationNameZh = destinationNameZh;
        this.device = device;
        this.insert = insert;
        this.lang = lang;
        this.lat = lat;
        this.lng = lng;
        this.token = token;
        this.userId = userId;
        this.collectionId = collectionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RouteCollectionSetRequest) {
                RouteCollectionSetRequest routeCollectionSetRequest = (RouteCollectionSetRequest) other;
                // All eighteen fields must match under null-safe Intrinsics.areEqual, and the
                // first mismatch short-circuits the && chain.
                if (Intrinsics.areEqual(this.departureLat, routeCollectionSetRequest.departureLat) && Intrinsics.areEqual(this.departureLng, routeCollectionSetRequest.departureLng) && Intrinsics.areEqual(this.departureNameEn, routeCollectionSetRequest.departureNameEn) && Intrinsics.areEqual(this.departureNameJa, routeCollectionSetRequest.departureNameJa) && Intrinsics.areEqual(this.departureNameZh, routeCollectionSetRequest.departureNameZh) && Intrinsics.areEqual(this.destinationLat, routeCollectionSetRequest.destinationLat) && Intrinsics.areEqual(this.destinationLng, routeCollectionSetRequest.destinationLng) && Intrinsics.areEqual(this.destinationNameEn, routeCollectionSetRequest.destinationNameEn) && Intrinsics.areEqual(this.destinationNameJa, routeCollectionSetRequest.destinationNameJa) && Intrinsics.areEqual(this.destinationNameZh, routeCollectionSetRequest.destinationNameZh) && Intrinsics.areEqual(this.device, routeCollectionSetRequest.device) && Intrinsics.areEqual(this.insert, routeCollectionSetRequest.insert) && Intrinsics.areEqual(this.lang, routeCollectionSetRequest.lang) && Intrinsics.areEqual(this.lat, routeCollectionSetRequest.lat) && Intrinsics.areEqual(this.lng, routeCollectionSetRequest.lng) && Intrinsics.areEqual(this.token, routeCollectionSetRequest.token) && Intrinsics.areEqual(this.userId, routeCollectionSetRequest.userId) && Intrinsics.areEqual(this.collectionId, routeCollectionSetRequest.collectionId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String departureLat = this.departureLat;
        // collectionIdHash stays 0 when collectionId is null, so that case adds nothing after the
        // last multiply. Fields are folded as (previous + hash) * 31 with null as 0, so a field's
        // weight depends on its position. With only insert = 1 set, its hash is multiplied by 31
        // six times, from insert through userId, giving 887503681. With only collectionId = 5 set,
        // the result is just 5.
        int collectionIdHash = 0;
        int departureLatHash = (departureLat != null ? departureLat.hashCode() : 0) * 31;
        String departureLng = this.departureLng;
        int departureLngHash = departureLng != null ? departureLng.hashCode() : 0;
        int result = (departureLatHash + departureLngHash) * 31;
        String departureNameEn = this.departureNameEn;
        int departureNameEnHash = departureNameEn == null ? 0 : departureNameEn.hashCode();
        int result2 = (result + departureNameEnHash) * 31;
        String departureNameJa = this.departureNameJa;
        int departureNameJaHash = departureNameJa == null ? 0 : departureNameJa.hashCode();
        int result3 = (result2 + departureNameJaHash) * 31;
        String departureNameZh = this.departureNameZh;
        int departureNameZhHash = departureNameZh == null ? 0 : departureNameZh.hashCode();
        int result4 = (result3 + departureNameZhHash) * 31;
        String destinationLat = this.destinationLat;
        int destinationLatHash = destinationLat == null ? 0 : destinationLat.hashCode();
        int result5 = (result4 + destinationLatHash) * 31;
        String destinationLng = this.destinationLng;
        int destinationLngHash = destinationLng == null ? 0 : destinationLng.hashCode();
        int result6 = (result5 + destinationLngHash) * 31;
        String destinationNameEn = this.destinationNameEn;
        int destinationNameEnHash = destinationNameEn == null ? 0 : destinationNameEn.hashCode();
        int result7 = (result6 + destinationNameEnHash) * 31;
        String destinationNameJa = this.destinationNameJa;
        int destinationNameJaHash = destinationNameJa == null ? 0 : destinationNameJa.hashCode();
        int result8 = (result7 + destinationNameJaHash) * 31;
        String destinationNameZh = this.destinationNameZh;
        int destinationNameZhHash = destinationNameZh == null ? 0 : destinationNameZh.hashCode();
        int result9 = (result8 + destinationNameZhHash) * 31;
        Integer device = this.device;
        int deviceHash = device == null ? 0 : device.hashCode();
        int result10 = (result9 + deviceHash) * 31;
        Integer insert = this.insert;
        int insertHash = insert == null ? 0 : insert.hashCode();
        int result11 = (result10 + insertHash) * 31;
        String lang = this.lang;
        int langHash = lang == null ? 0 : lang.hashCode();
        int result12 = (result11 + langHash) * 31;
        String lat = this.lat;
        int latHash = lat == null ? 0 : lat.hashCode();
        int result13 = (result12 + latHash) * 31;
        String lng = this.lng;
        int lngHash = lng == null ? 0 : lng.hashCode();
        int result14 = (result13 + lngHash) * 31;
        String token = this.token;
        int tokenHash = token == null ? 0 : token.hashCode();
        int result15 = (result14 + tokenHash) * 31;
        Integer userId = this.userId;
        int userIdHash = userId == null ? 0 : userId.hashCode();
        int result16 = (result15 + userIdHash) * 31;
        Integer collectionId = this.collectionId;
        if (collectionId != null) {
            collectionIdHash = collectionId.hashCode();
        }
        return result16 + collectionIdHash;
    }

    @Override
    public String toString() {
        return "RouteCollectionSetRequest(departureLat=" + this.departureLat + ", departureLng=" + this.departureLng + ", departureNameEn=" + this.departureNameEn + ", departureNameJa=" + this.departureNameJa + ", departureNameZh=" + this.departureNameZh + ", destinationLat=" + this.destinationLat + ", destinationLng=" + this.destinationLng + ", destinationNameEn=" + this.destinationNameEn + ", destinationNameJa=" + this.destinationNameJa + ", destinationNameZh=" + this.destinationNameZh + ", device=" + this.device + ", insert=" + this.insert + ", lang=" + this.lang + ", lat=" + this.lat + ", lng=" + this.lng + ", token=" + this.token + ", userId=" + this.userId + ", collectionId=" + this.collectionId + ")";
    }
}
