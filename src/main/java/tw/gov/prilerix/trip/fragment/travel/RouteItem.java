/*
 * Models the rows of a route list as value objects under one Serializable base. Header carries a
 * start and end stop, a time, a zero-based index, an expanded flag and the list of Body rows under
 * it. Body is one stop with its MoveType and description, Footer holds the end stop's name,
 * coordinate and route name, and Landmark holds a name, photo path, type, id and grouping flags.
 * Each type's equals, hashCode and toString cover all its fields. The constructors that take a
 * mask and marker replace selected booleans with false before delegating to the main constructor.
 */
package tw.gov.prilerix.trip.fragment.travel;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each nested row type calls the marker constructor with null. Serializable lets whole row lists
 * be written out, with Footer handling its coordinate by hand.
 */
public abstract class RouteItem implements Serializable {

    public static final class Body extends RouteItem {
        private final String description;
        private final boolean endStop;
        private final int index;
        private final RouteItem.MoveType moveType;
        private final String stopName;

        /**
         * stopName, moveType and description are rejected when null; index and endStop are stored
         * as given.
         */
        public Body(int index, String stopName, RouteItem.MoveType moveType, String description, boolean endStop) {
            super(null);
            Intrinsics.checkParameterIsNotNull(stopName, "stopName");
            Intrinsics.checkParameterIsNotNull(moveType, "moveType");
            Intrinsics.checkParameterIsNotNull(description, "description");
            this.index = index;
            this.stopName = stopName;
            this.moveType = moveType;
            this.description = description;
            this.endStop = endStop;
        }

        /**
         * When bit 16 of mask is set, endStop is replaced by false whatever was passed; no other
         * bit is read and marker is unused. Example: mask 16 with endStop true builds a Body whose
         * isEndStop is false.
         */
        public Body(int index, String stopName, RouteItem.MoveType moveType, String description, boolean endStop, int mask, DefaultConstructorMarker marker) {
            this(index, stopName, moveType, description, (mask & 16) != 0 ? false : endStop);
        }

        public final String getDescription() {
            return this.description;
        }

        public final int getIndex() {
            return this.index;
        }

        public final RouteItem.MoveType getMoveType() {
            return this.moveType;
        }

        public final String getStopName() {
            return this.stopName;
        }

        public final boolean isEndStop() {
            return this.endStop;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Body) {
                    Body body = (Body) obj;
                    // This is value equality over all five fields, so two separately built bodies
                    // with the same stop, mode and flags are equal.
                    if (this.index == body.index && Intrinsics.areEqual(this.stopName, body.stopName) && Intrinsics.areEqual(this.moveType, body.moveType) && Intrinsics.areEqual(this.description, body.description) && this.endStop == body.endStop) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields with a multiplier of 31, in the order index, stopName, moveType,
            // description, endStop. These are the same fields equals compares, so equal bodies
            // hash the same.
            int i = this.index * 31;
            String str = this.stopName;
            int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
            MoveType moveType = this.moveType;
            int hashCode2 = (hashCode + (moveType != null ? moveType.hashCode() : 0)) * 31;
            String str2 = this.description;
            int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
            return hashCode3 + (this.endStop ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Body(index=" + this.index + ", stopName=" + this.stopName + ", moveType=" + this.moveType + ", description=" + this.description + ", isEndStop=" + this.endStop + ")";
        }
    }

    /**
     * End-of-route row. All three fields must be non-null and are fixed after construction. LatLng
     * is not Serializable, so the coordinate is written as its latitude and longitude.
     */
    public static final class Footer extends RouteItem {
        /**
         * Default deserialization leaves a transient field null, so readObject rebuilds this
         * field.
         */
        private transient LatLng endStopLatlng;
        private final String routeName;
        private final String stopName;

        public Footer(String stopName, LatLng endStopLatlng, String routeName) {
            super(null);
            Intrinsics.checkParameterIsNotNull(stopName, "stopName");
            Intrinsics.checkParameterIsNotNull(endStopLatlng, "endStopLatlng");
            Intrinsics.checkParameterIsNotNull(routeName, "routeName");
            this.stopName = stopName;
            this.endStopLatlng = endStopLatlng;
            this.routeName = routeName;
        }

        public final LatLng getEndStopLatlng() {
            return this.endStopLatlng;
        }

        private void writeObject(ObjectOutputStream out) throws IOException {
            // Non-transient fields go first, then latitude, then longitude; readObject must read
            // them back in exactly this order.
            out.defaultWriteObject();
            out.writeDouble(this.endStopLatlng.latitude);
            out.writeDouble(this.endStopLatlng.longitude);
        }

        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            // Java evaluates arguments left to right, so the first readDouble supplies latitude
            // and the second supplies longitude, matching writeObject.
            this.endStopLatlng = new LatLng(in.readDouble(), in.readDouble());
        }

        public final String getRouteName() {
            return this.routeName;
        }

        public final String getStopName() {
            return this.stopName;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Footer) {
                    Footer footer = (Footer) obj;
                    // The coordinate is compared with LatLng's equals. writeDouble and readDouble
                    // carry doubles exactly, so a footer read back from a stream equals the one
                    // written.
                    if (Intrinsics.areEqual(this.stopName, footer.stopName) && Intrinsics.areEqual(this.endStopLatlng, footer.endStopLatlng) && Intrinsics.areEqual(this.routeName, footer.routeName)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.stopName;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            LatLng latLng = this.endStopLatlng;
            int hashCode2 = (hashCode + (latLng != null ? latLng.hashCode() : 0)) * 31;
            String str2 = this.routeName;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            return "Footer(stopName=" + this.stopName + ", endStopLatlng=" + this.endStopLatlng + ", routeName=" + this.routeName + ")";
        }
    }

    public static final class Header extends RouteItem {

        private final String startStop;

        private final String endStop;

        private final int time;

        private final int index;

        /**
         * The only non-final field. A different value is obtained by building a new Header through
         * copy or copyDefault. The flag feeds equals and hashCode, so two headers differing only
         * here are unequal.
         */
        private boolean expanded;

        /**
         * The list passed in is stored as the same reference, and equality compares it with
         * List.equals, element by element through Body.equals.
         */
        private final List<Body> body;


        public final String getEndStop()
        {
            return endStop;
        }


        /**
         * startStop, endStop and body are rejected when null, while time and index are stored
         * unchecked. The holder displays index + 1 and treats index 0 as the first route.
         */
        public Header(String startStop, String endStop, int time, int index, boolean expanded, List<RouteItem.Body> body) {
            super(null);
            Intrinsics.checkParameterIsNotNull(startStop, "startStop");
            Intrinsics.checkParameterIsNotNull(endStop, "endStop");
            Intrinsics.checkParameterIsNotNull(body, "body");
            this.startStop = startStop;
            this.endStop = endStop;
            this.time = time;
            this.index = index;
            this.expanded = expanded;
            this.body = body;
        }

        /**
         * When bit 16 of mask is set, expanded becomes false whatever was passed; the other
         * arguments go through unchanged and marker is unused.
         */
        public Header(String startStop, String endStop, int time, int index, boolean expanded, List body, int mask, DefaultConstructorMarker marker) {
            this(startStop, endStop, time, index, (mask & 16) != 0 ? false : expanded, body);
        }

        /**
         * Each set bit takes that field from header instead of from the argument: 1 startStop, 2
         * endStop, 4 time, 8 index, 16 expanded, 32 body; obj is unused. Example: mask 47
         * (1+2+4+8+32) keeps everything from header except expanded, which comes from the
         * argument.
         */
        public static Header copyDefault(Header header, String startStop, String endStop, int time, int index, boolean expanded, List body, int mask, Object obj) {
            if ((mask & 1) != 0) {
                startStop = header.startStop;
            }
            if ((mask & 2) != 0) {
                endStop = header.endStop;
            }
            if ((mask & 4) != 0) {
                time = header.time;
            }
            if ((mask & 8) != 0) {
                index = header.index;
            }
            if ((mask & 16) != 0) {
                expanded = header.expanded;
            }
            if ((mask & 32) != 0) {
                body = header.body;
            }
            return header.copy(startStop, endStop, time, index, expanded, body);
        }

        /**
         * Re-checks the three non-null arguments and always returns a new Header; the receiver
         * itself is left unchanged.
         */
        public final Header copy(String startStop, String endStop, int time, int index, boolean expanded, List<RouteItem.Body> body) {
            Intrinsics.checkParameterIsNotNull(startStop, "startStop");
            Intrinsics.checkParameterIsNotNull(endStop, "endStop");
            Intrinsics.checkParameterIsNotNull(body, "body");
            return new Header(startStop, endStop, time, index, expanded, body);
        }

        public final List<RouteItem.Body> getBody() {
            return this.body;
        }

        public final int getIndex() {
            return this.index;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Header) {
                    Header header = (Header) obj;
                    // Compares all six fields, including expanded and the whole body list, so a
                    // header with the same stops but a different expand state or stop list is a
                    // different value.
                    if (Intrinsics.areEqual(this.startStop, header.startStop) && Intrinsics.areEqual(this.endStop, header.endStop) && this.time == header.time && this.index == header.index && this.expanded == header.expanded && Intrinsics.areEqual(this.body, header.body)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public final String getStartStop() {
            return this.startStop;
        }

        public final int getTime() {
            return this.time;
        }

        public final boolean isExpanded() {
            return this.expanded;
        }

        @Override
        public int hashCode() {
            String str = this.startStop;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.endStop;
            // Folds with a multiplier of 31 in the order startStop, endStop, time, index,
            // expanded, body. The list's own hashCode covers every Body in it.
            int hashCode2 = (((((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + this.time) * 31) + this.index) * 31;
            int i2 = (hashCode2 + (this.expanded ? 1 : 0)) * 31;
            List<Body> list = this.body;
            if (list != null) {
                i = list.hashCode();
            }
            return i2 + i;
        }

        @Override
        public String toString() {
            return "Header(startStop=" + this.startStop + ", endStop=" + this.endStop + ", time=" + this.time + ", index=" + this.index + ", isExpand=" + this.expanded + ", body=" + this.body + ")";
        }
    }

    public static final class Landmark extends RouteItem {
        private final int id;
        private final boolean isGroupFirst;
        private final boolean isGroupLast;

        /**
         * isFirstItem and isLastItem are the mutable pair, with setters below. They feed equals
         * and hashCode, so changing one after the landmark sits in a hash-based collection changes
         * how it is found.
         */
        private boolean isFirstItem;

        private boolean isLastItem;

        private final String name;

        private final String photoPath;

        private final int type;

        public Landmark(boolean isGroupFirst, boolean isGroupLast, boolean isFirstItem, boolean isLastItem, String name, String photoPath, int type, int id) {
            super(null);

            this.isGroupFirst = isGroupFirst;
            this.isGroupLast = isGroupLast;
            this.isFirstItem = isFirstItem;
            this.isLastItem = isLastItem;
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(photoPath, "photoPath");

            this.name = name;
            this.photoPath = photoPath;
            this.type = type;
            this.id = id;
        }

        /**
         * Bit 4 of mask forces isFirstItem to false and bit 8 forces isLastItem to false; the
         * other values pass through. Example: mask 12 clears both position flags.
         */
        public Landmark(boolean isGroupFirst, boolean isGroupLast, boolean isFirstItem, boolean isLastItem, String name, String photoPath, int type, int id, int mask, DefaultConstructorMarker marker) {
            this(isGroupFirst, isGroupLast, (mask & 4) != 0 ? false : isFirstItem, (mask & 8) != 0 ? false : isLastItem, name, photoPath, type, id);
        }

        public final int getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final String getPhotoPath() {
            return this.photoPath;
        }

        public final int getType() {
            return this.type;
        }

        public final boolean isFirstItem() {
            return this.isFirstItem;
        }

        public final boolean isGroupFirst() {
            return this.isGroupFirst;
        }

        public final boolean isGroupLast() {
            return this.isGroupLast;
        }

        public final boolean isLastItem() {
            return this.isLastItem;
        }

        public final void setFirstItem(boolean isFirstItem) {
            this.isFirstItem = isFirstItem;
        }

        public final void setLastItem(boolean isLastItem) {
            this.isLastItem = isLastItem;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Landmark) {
                    Landmark landmark = (Landmark) obj;
                    // All eight fields take part, including the mutable position flags, so the
                    // same landmark with a different first or last flag compares unequal.
                    if (this.isGroupFirst == landmark.isGroupFirst && this.isGroupLast == landmark.isGroupLast && this.isFirstItem == landmark.isFirstItem && this.isLastItem == landmark.isLastItem && Intrinsics.areEqual(this.name, landmark.name) && Intrinsics.areEqual(this.photoPath, landmark.photoPath) && this.type == landmark.type && this.id == landmark.id) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = (this.isGroupFirst ? 1 : 0) * 31;
            int i2 = (i + (this.isGroupLast ? 1 : 0)) * 31;
            int i3 = (i2 + (this.isFirstItem ? 1 : 0)) * 31;
            int i4 = (i3 + (this.isLastItem ? 1 : 0)) * 31;
            String str = this.name;
            int i5 = 0;
            int hashCode = (i4 + (str != null ? str.hashCode() : 0)) * 31;
            String str2 = this.photoPath;
            if (str2 != null) {
                i5 = str2.hashCode();
            }
            // Folds with a multiplier of 31 in field order, ending with type and then id, over the
            // same eight fields equals compares.
            return ((((hashCode + i5) * 31) + this.type) * 31) + this.id;
        }

        @Override
        public String toString() {
            return "Landmark(isGroupFirst=" + this.isGroupFirst + ", isGroupLast=" + this.isGroupLast + ", isFirstItem=" + this.isFirstItem + ", isLastItem=" + this.isLastItem + ", name=" + this.name + ", photoPath=" + this.photoPath + ", type=" + this.type + ", id=" + this.id + ")";
        }
    }

    /**
     * The travel mode stored on each Body.
     */
    public enum MoveType {
        WALK,
        BUS
    }

    private RouteItem() {
    }

    /**
     * Each nested subclass calls this with null; it only delegates to the private no-arg
     * constructor.
     */
    public RouteItem(DefaultConstructorMarker marker) {
        this();
    }
}
