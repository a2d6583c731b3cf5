/*
 * Holds one event's details as Gson decodes them from a JSON reply: the result fields res, resCode
 * and msg, the event's own text and location fields, and three nested lists. Gson fills the
 * private fields by reflection through the implicit no-argument constructor, matching JSON keys by
 * the @SerializedName values, so any key missing from the reply leaves its field null. Callers
 * read the data only through the getters. equals, hashCode and toString all cover the same sixteen
 * fields in the same order, which keeps equal objects hashing alike.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EventResponse {
    /**
     * The annotation value, not the field name, is the JSON key Gson reads, so renaming the field
     * is harmless but changing the string stops this value from being decoded.
     */
    @SerializedName("res")
    private Integer res;
    @SerializedName("resCode")
    private Integer resCode;
    @SerializedName("msg")
    private String msg;
    @SerializedName("eventId")
    private Integer eventId;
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
    /**
     * Boxed Integer rather than int, so an absent isCollection key stays null instead of becoming
     * 0, and callers of getIsCollection must handle null.
     */
    @SerializedName("isCollection")
    private Integer isCollection;
    @SerializedName("lng")
    private String lng;
    @SerializedName("lat")
    private String lat;
    /**
     * Gson builds these lists with the element types from the generic field declarations, and a
     * missing key leaves the list null rather than empty.
     */
    @SerializedName("imageList")
    private List<ImageItem> imageList;
    @SerializedName("busStopList")
    private List<BusStop> busStopList;
    @SerializedName("eventList")
    private List<Event> eventList;

    public final String getAddress() {
        return this.address;
    }

    public final List<BusStop> getBusStopList() {
        return this.busStopList;
    }

    public final Integer getEventId() {
        return this.eventId;
    }

    public final List<Event> getEventList() {
        return this.eventList;
    }

    public final String getHeaderImage() {
        return this.headerImage;
    }

    /**
     * Two responses are equal when every field matches. Intrinsics.areEqual treats two nulls as
     * equal and otherwise calls equals on the first value, so the list fields compare element by
     * element through List.equals and rely on the element types' own equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EventResponse) {
                EventResponse that = (EventResponse)other;
                if (Intrinsics.areEqual(this.res, that.res) && Intrinsics.areEqual(this.resCode, that.resCode) && Intrinsics.areEqual(this.msg, that.msg) && Intrinsics.areEqual(this.eventId, that.eventId) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.address, that.address) && Intrinsics.areEqual(this.summary, that.summary) && Intrinsics.areEqual(this.openTime, that.openTime) && Intrinsics.areEqual(this.tel, that.tel) && Intrinsics.areEqual(this.headerImage, that.headerImage) && Intrinsics.areEqual(this.isCollection, that.isCollection) && Intrinsics.areEqual(this.lng, that.lng) && Intrinsics.areEqual(this.lat, that.lat) && Intrinsics.areEqual(this.imageList, that.imageList) && Intrinsics.areEqual(this.busStopList, that.busStopList) && Intrinsics.areEqual(this.eventList, that.eventList)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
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

    /**
     * Folds the sixteen field hashes left to right as result * 31 + next, in the same order equals
     * checks them, with null counting as 0 and int overflow simply wrapping. A response whose
     * fields are all null hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = this.res != null ? this.res.hashCode() : 0;
        result = result * 31 + (this.resCode != null ? this.resCode.hashCode() : 0);
        result = result * 31 + (this.msg != null ? this.msg.hashCode() : 0);
        result = result * 31 + (this.eventId != null ? this.eventId.hashCode() : 0);
        result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
        result = result * 31 + (this.address != null ? this.address.hashCode() : 0);
        result = result * 31 + (this.summary != null ? this.summary.hashCode() : 0);
        result = result * 31 + (this.openTime != null ? this.openTime.hashCode() : 0);
        result = result * 31 + (this.tel != null ? this.tel.hashCode() : 0);
        result = result * 31 + (this.headerImage != null ? this.headerImage.hashCode() : 0);
        result = result * 31 + (this.isCollection != null ? this.isCollection.hashCode() : 0);
        result = result * 31 + (this.lng != null ? this.lng.hashCode() : 0);
        result = result * 31 + (this.lat != null ? this.lat.hashCode() : 0);
        result = result * 31 + (this.imageList != null ? this.imageList.hashCode() : 0);
        result = result * 31 + (this.busStopList != null ? this.busStopList.hashCode() : 0);
        result = result * 31 + (this.eventList != null ? this.eventList.hashCode() : 0);
        return result;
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

    public final Integer getIsCollection() {
        return this.isCollection;
    }

    /**
     * Prints every field, and nested lists appear through their own toString, so the output grows
     * with the list sizes.
     */
    @Override
    public String toString() {
        return "EventResponse(res=" + this.res + ", resCode=" + this.resCode + ", msg=" + this.msg + ", eventId=" + this.eventId + ", name=" + this.name + ", address=" + this.address + ", summary=" + this.summary + ", openTime=" + this.openTime + ", tel=" + this.tel + ", headerImage=" + this.headerImage + ", isCollection=" + this.isCollection + ", lng=" + this.lng + ", lat=" + this.lat + ", imageList=" + this.imageList + ", busStopList=" + this.busStopList + ", eventList=" + this.eventList + ")";
    }

    /**
     * One entry of the event list. eventId is a primitive int, so when the JSON omits it Gson
     * leaves the default 0 rather than null, and equals compares it with == instead of areEqual.
     */
    public static final class Event {
        @SerializedName("eventId")
        private int eventId;
        @SerializedName("name")
        private String name;
        @SerializedName("imagePath")
        private String imagePath;

        public final int getEventId() {
            return eventId;
        }

        public final String getImagePath() {
            return imagePath;
        }

        public final String getName() {
            return name;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof EventResponse.Event) {
                    EventResponse.Event that = (EventResponse.Event)other;
                    if (this.eventId == that.eventId && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.imagePath, that.imagePath)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Starts from eventId itself, then mixes in name and imagePath with the 31 multiplier,
         * with null counting as 0. Example: eventId 5 with name and imagePath null gives (5 * 31 +
         * 0) * 31 + 0 = 4805.
         */
        @Override
        public int hashCode() {
            int result = this.eventId;
            result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 31 + (this.imagePath != null ? this.imagePath.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Event(eventId=" + this.eventId + ", name=" + this.name + ", imagePath=" + this.imagePath + ")";
        }
    }
}
