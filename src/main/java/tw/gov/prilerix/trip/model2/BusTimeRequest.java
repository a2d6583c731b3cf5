/*
 * Holds the nine values of a request, serialized under the @SerializedName keys, in final fields
 * set once by a constructor. The primary constructor rejects a null majorId or minorId through
 * Kotlin's Intrinsics. The mask constructor fills in a default device and then delegates to it, so
 * those checks run on both paths. equals, hashCode and toString cover the same nine fields in the
 * same order, so two requests built from equal arguments compare equal and hash alike.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * There are no setters, so changing any value means building a new instance through one of the
 * constructors.
 */
public final class BusTimeRequest {
    @SerializedName("userId")
    private final Integer userId;
    @SerializedName("token")
    private final String token;
    @SerializedName("lang")
    private final String lang;
    @SerializedName("device")
    private final Integer device;
    @SerializedName("lng")
    private final String lng;
    @SerializedName("lat")
    private final String lat;
    @SerializedName("routeId")
    private final Integer routeId;
    @SerializedName("majorId")
    private final String majorId;
    @SerializedName("minorId")
    private final String minorId;

    public BusTimeRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, Integer routeId, String majorId, String minorId) {
        // majorId and minorId are passed to Intrinsics.checkParameterIsNotNull before any field is assigned. The other seven
        // arguments are stored as given, null included.
        Intrinsics.checkParameterIsNotNull(majorId, "majorId");
        Intrinsics.checkParameterIsNotNull(minorId, "minorId");
        this.userId = userId;
        this.token = token;
        this.lang = lang;
        this.device = device;
        this.lng = lng;
        this.lat = lat;
        this.routeId = routeId;
        this.majorId = majorId;
        this.minorId = minorId;
    }

    // Default-argument constructor: bit 8 of the mask makes device default to 1.
    public BusTimeRequest(Integer userId, String token, String lang, Integer device, String lng, String lat, Integer routeId, String majorId, String minorId, int mask, DefaultConstructorMarker marker) {
        // Only bit 8 is tested, so other mask bits leave their arguments as passed, and marker is
        // never read. For example, mask 8 with device null yields device 1, while mask 1 with
        // userId null keeps userId null. majorId and minorId still go through the non-null checks
        // of the delegated constructor.
        this(userId, token, lang, (mask & 8) != 0 ? Integer.valueOf(1) : device, lng, lat, routeId, majorId, minorId);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BusTimeRequest) {
                BusTimeRequest busTimeRequest = (BusTimeRequest) o;
                // All nine fields are passed to Intrinsics.areEqual. When a field is added, add it here and in
                // hashCode together.
                if (!Intrinsics.areEqual(this.userId, busTimeRequest.userId) || !Intrinsics.areEqual(this.token, busTimeRequest.token) || !Intrinsics.areEqual(this.lang, busTimeRequest.lang) || !Intrinsics.areEqual(this.device, busTimeRequest.device) || !Intrinsics.areEqual(this.lng, busTimeRequest.lng) || !Intrinsics.areEqual(this.lat, busTimeRequest.lat) || !Intrinsics.areEqual(this.routeId, busTimeRequest.routeId) || !Intrinsics.areEqual(this.majorId, busTimeRequest.majorId) || !Intrinsics.areEqual(this.minorId, busTimeRequest.minorId)) {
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
        int hashCode;
        int hashCode2;
        int hashCode3;
        int hashCode4;
        // Each field is folded as h * 31 + fieldHash, with null giving 0, in the order userId,
        // token, lang, device, lng, lat, routeId, majorId, minorId, and int overflow wraps
        // silently. Example: with only majorId set to "A" (hash 65), every earlier term is 0,
        // majorId adds 65, and the last multiply by 31 before adding a null minorId gives 2015.
        int i = 0;
        Integer num = this.userId;
        int hashCode5 = (((num != null ? num.hashCode() : 0) * 31) + (this.token != null ? this.token.hashCode() : 0)) * 31;
        String str = this.lang;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        int i2 = (hashCode5 + hashCode) * 31;
        Integer num2 = this.device;
        if (num2 != null) {
            hashCode2 = num2.hashCode();
        } else {
            hashCode2 = 0;
        }
        int i3 = (i2 + hashCode2) * 31;
        String str2 = this.lng;
        if (str2 != null) {
            hashCode3 = str2.hashCode();
        } else {
            hashCode3 = 0;
        }
        int i4 = (hashCode3 + i3) * 31;
        String str3 = this.lat;
        if (str3 != null) {
            hashCode4 = str3.hashCode();
        } else {
            hashCode4 = 0;
        }
        int i5 = (hashCode4 + i4) * 31;
        Integer num3 = this.routeId;
        if (num3 != null) {
            i = num3.hashCode();
        }
        return ((((i + i5) * 31) + (this.majorId != null ? this.majorId.hashCode() : 0)) * 31) + (this.minorId != null ? this.minorId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field as name=value, token included, with null fields shown as the text
        // null.
        return "BusTimeRequest(userId=" + this.userId + ", token=" + this.token + ", lang=" + this.lang + ", device=" + this.device + ", lng=" + this.lng + ", lat=" + this.lat + ", routeId=" + this.routeId + ", majorId=" + this.majorId + ", minorId=" + this.minorId + ')';
    }
}
