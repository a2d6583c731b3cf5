/*
 * Describes a trip between a start point and an end point. Each point is either flagged as the
 * device's current location or given by a three-language Name and a Coordinate, and the trip has
 * an optional collection id. Instances are immutable and Serializable, so every field type,
 * including the nested Name and Coordinate, must stay Serializable. New values come from the
 * constructors or from copy and copyWithDefaults, which build a fresh Travel. The localized name
 * getters choose a label by language, then fall back to reverse geocoding through geocode, then to
 * the raw coordinates.
 */
package tw.gov.prilerix.trip.model2;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tw.gov.prilerix.taiwantrip.R;

public final class Travel implements Serializable {
    /**
     * When true, the localized start name is the current-location string resource, whatever
     * startName or startLatlng hold.
     */
    private final boolean isStartCurrentLocation;
    private final boolean isEndCurrentLocation;
    @org.jetbrains.annotations.Nullable()
    private final tw.gov.prilerix.trip.model2.Travel.Name startName;
    @org.jetbrains.annotations.Nullable()
    private final tw.gov.prilerix.trip.model2.Travel.Name endName;
    @org.jetbrains.annotations.Nullable()
    private final tw.gov.prilerix.trip.model2.Travel.Coordinate startLatlng;
    @org.jetbrains.annotations.Nullable()
    private final tw.gov.prilerix.trip.model2.Travel.Coordinate endLatlng;
    @org.jetbrains.annotations.Nullable()
    private final java.lang.Integer collectionId;
    
    public Travel() {
        // Mask 127 sets all seven low bits, so every argument passed here is replaced: both flags
        // become false, and the names, coordinates and collection id become null.
        this(false, false, null, null, null, null, null, 127, null);
    }
    
    public Travel(boolean isStartCurrentLocation, boolean isEndCurrentLocation, @org.jetbrains.annotations.Nullable()
    tw.gov.prilerix.trip.model2.Travel.Name startName, @org.jetbrains.annotations.Nullable()
    tw.gov.prilerix.trip.model2.Travel.Name endName, @org.jetbrains.annotations.Nullable()
    tw.gov.prilerix.trip.model2.Travel.Coordinate startLatlng, @org.jetbrains.annotations.Nullable()
    tw.gov.prilerix.trip.model2.Travel.Coordinate endLatlng, @org.jetbrains.annotations.Nullable()
    java.lang.Integer collectionId) {
        super();
        this.isStartCurrentLocation = isStartCurrentLocation;
        this.isEndCurrentLocation = isEndCurrentLocation;
        this.startName = startName;
        this.endName = endName;
        this.startLatlng = startLatlng;
        this.endLatlng = endLatlng;
        this.collectionId = collectionId;
    }
    
    // Each set bit in mask replaces the matching argument with its default value
    public Travel(boolean isStartCurrentLocation, boolean isEndCurrentLocation,
            tw.gov.prilerix.trip.model2.Travel.Name startName, tw.gov.prilerix.trip.model2.Travel.Name endName,
            tw.gov.prilerix.trip.model2.Travel.Coordinate startLatlng,
            tw.gov.prilerix.trip.model2.Travel.Coordinate endLatlng, java.lang.Integer collectionId, int mask,
            DefaultConstructorMarker marker) {
        // Bits 1 and 2 default the two flags to false; bits 4 through 0x40 default the five object
        // fields to null. Bit 2 is tested the other way round but gives the same result. For
        // example, mask 0x06 with both flags true keeps isStartCurrentLocation true, sets
        // isEndCurrentLocation to false and sets startName to null.
        this((mask & 1) != 0 ? false : isStartCurrentLocation, (mask & 2) == 0 ? isEndCurrentLocation : false,
                (mask & 4) != 0 ? null : startName, (mask & 8) != 0 ? null : endName,
                (mask & 0x10) != 0 ? null : startLatlng, (mask & 0x20) != 0 ? null : endLatlng,
                (mask & 0x40) != 0 ? null : collectionId);
    }
    
    // Each set bit in mask keeps the matching value of the given travel
    public static Travel copyWithDefaults(Travel travel, boolean isStartCurrentLocation,
            boolean isEndCurrentLocation, tw.gov.prilerix.trip.model2.Travel.Name startName,
            tw.gov.prilerix.trip.model2.Travel.Name endName,
            tw.gov.prilerix.trip.model2.Travel.Coordinate startLatlng,
            tw.gov.prilerix.trip.model2.Travel.Coordinate endLatlng, java.lang.Integer collectionId, int mask,
            java.lang.Object marker) {
        // Clear bits take the argument instead, the opposite sense from the mask constructor. With
        // mask 0x7E only bit 1 is clear, so the copy differs from travel only in
        // isStartCurrentLocation. travel must not be null, since its fields and copy are used
        // directly. The marker is never read.
        return travel.copy((mask & 1) != 0 ? travel.isStartCurrentLocation : isStartCurrentLocation,
                (mask & 2) != 0 ? travel.isEndCurrentLocation : isEndCurrentLocation,
                (mask & 4) != 0 ? travel.startName : startName, (mask & 8) != 0 ? travel.endName : endName,
                (mask & 0x10) != 0 ? travel.startLatlng : startLatlng,
                (mask & 0x20) != 0 ? travel.endLatlng : endLatlng,
                (mask & 0x40) != 0 ? travel.collectionId : collectionId);
    }
    
    @org.jetbrains.annotations.Nullable()
    private final Address geocode(Context context, tw.gov.prilerix.trip.model2.Travel.Coordinate latlng) {
        // A null coordinate returns null at once, without creating a Geocoder.
        if (latlng != null) {
            try {
                // Asks for at most one result. The call blocks while the platform geocoder
                // resolves the position, so the name getters that reach this point wait on it too.
                List<Address> addresses = new Geocoder(context).getFromLocation(latlng.getLat(), latlng.getLng(), 1);
                if (addresses.isEmpty()) {
                    return null;
                }
                if (!addresses.isEmpty()) {
                    return kotlin.collections.CollectionsKt.first(addresses);
                }
            } catch (Exception e) {
                // Any failure, such as no network or a latitude outside -90 to 90, is printed and
                // turned into null, so the caller moves on to the coordinate fallback.
                e.printStackTrace();
            }
        }
        return null;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final tw.gov.prilerix.trip.model2.Travel copy(boolean isStartCurrentLocation, boolean isEndCurrentLocation, @org.jetbrains.annotations.Nullable()
    tw.gov.prilerix.trip.model2.Travel.Name startName, @org.jetbrains.annotations.Nullable()
    tw.gov.prilerix.trip.model2.Travel.Name endName, @org.jetbrains.annotations.Nullable()
    tw.gov.prilerix.trip.model2.Travel.Coordinate startLatlng, @org.jetbrains.annotations.Nullable()
    tw.gov.prilerix.trip.model2.Travel.Coordinate endLatlng, @org.jetbrains.annotations.Nullable()
    java.lang.Integer collectionId) {
        // The Name and Coordinate instances are passed by reference, not duplicated. Both are
        // immutable, so no change can leak between copies through them.
        return new Travel(isStartCurrentLocation, isEndCurrentLocation, startName, endName, startLatlng, endLatlng,
                collectionId);
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getCollectionId() {
        return collectionId;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final LatLng getEndLatLng() {
        // Builds a new Maps LatLng on every call; the result is null when no end coordinate was
        // set. LatLng clamps latitude to [-90, 90] and wraps longitude into [-180, 180), so stored
        // values outside those ranges come back altered.
        return endLatlng != null ? new LatLng(endLatlng.getLat(), endLatlng.getLng()) : null;
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this != other) {
            if (other instanceof Travel) {
                Travel travel = (Travel) other;
                // The flags compare as primitives; the other fields go through
                // Intrinsics.areEqual. Two travels whose object fields are all null are therefore
                // equal when their flags match.
                if (isStartCurrentLocation == travel.isStartCurrentLocation
                        && isEndCurrentLocation == travel.isEndCurrentLocation
                        && Intrinsics.areEqual(startName, travel.startName)
                        && Intrinsics.areEqual(endName, travel.endName)
                        && Intrinsics.areEqual(startLatlng, travel.startLatlng)
                        && Intrinsics.areEqual(endLatlng, travel.endLatlng)
                        && Intrinsics.areEqual(collectionId, travel.collectionId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final tw.gov.prilerix.trip.model2.Travel.Coordinate getEndCoordinate() {
        return endLatlng;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getLocalizedEndName(@org.jetbrains.annotations.NotNull()
    Context context, @org.jetbrains.annotations.NotNull()
    java.lang.String language) {
        // The flag wins over any stored name or coordinate, and no geocoding happens.
        if (isEndCurrentLocation) {
            return context.getString(R.string.route_select_my_location);
        }
        java.lang.String name;
        // "ja" and "en" pick their own translation. Any other code, including region forms such as
        // "zh-TW" or "en-US", falls to zh. A null language throws NullPointerException from the
        // string switch.
        switch (language) {
            case "ja":
                name = endName != null ? endName.getJa() : null;
                break;
            case "en":
                name = endName != null ? endName.getEn() : null;
                break;
            default:
                name = endName != null ? endName.getZh() : null;
                break;
        }
        // Fall back to the street from reverse geocoding, then to the raw coordinates
        if (name == null || name.length() == 0) {
            // An empty translation counts the same as a missing Name. The thoroughfare is the
            // street part of the address and may itself be null, which leads on to the next step.
            Address address = geocode(context, endLatlng);
            name = address != null ? address.getThoroughfare() : null;
        }
        if (name == null || name.length() == 0) {
            // Joins the coordinates with a comma in Double's text form; for example,
            // Coordinate(25.0, 121.5) gives "25.0,121.5". The method returns null only when the
            // translation and the geocoded street are both empty and there is no end coordinate.
            name = endLatlng != null ? endLatlng.getLat() + "," + endLatlng.getLng() : null;
        }
        return name;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final tw.gov.prilerix.trip.model2.Travel.Name getEndName() {
        return endName;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Booleans count as 1 or 0. With both flags true and everything else null, the result is
        // 31^6 + 31^5 = 916132832.
        int result = (isStartCurrentLocation ? 1 : 0) * 31;
        result = (result + (isEndCurrentLocation ? 1 : 0)) * 31;
        result = (result + (startName != null ? startName.hashCode() : 0)) * 31;
        result = (result + (endName != null ? endName.hashCode() : 0)) * 31;
        result = (result + (startLatlng != null ? startLatlng.hashCode() : 0)) * 31;
        result = (result + (endLatlng != null ? endLatlng.hashCode() : 0)) * 31;
        return result + (collectionId != null ? collectionId.hashCode() : 0);
    }
    
    @org.jetbrains.annotations.Nullable()
    public final LatLng getStartLatLng() {
        return startLatlng != null ? new LatLng(startLatlng.getLat(), startLatlng.getLng()) : null;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final tw.gov.prilerix.trip.model2.Travel.Coordinate getStartCoordinate() {
        return startLatlng;
    }
    
    /**
     * Mirrors getLocalizedEndName step for step on the start fields, so any change to the fallback
     * order should be made in both.
     */
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getLocalizedStartName(@org.jetbrains.annotations.NotNull()
    Context context, @org.jetbrains.annotations.NotNull()
    java.lang.String language) {
        if (isStartCurrentLocation) {
            return context.getString(R.string.route_select_my_location);
        }
        java.lang.String name;
        switch (language) {
            case "ja":
                name = startName != null ? startName.getJa() : null;
                break;
            case "en":
                name = startName != null ? startName.getEn() : null;
                break;
            default:
                name = startName != null ? startName.getZh() : null;
                break;
        }
        // Fall back to the street from reverse geocoding, then to the raw coordinates
        if (name == null || name.length() == 0) {
            Address address = geocode(context, startLatlng);
            name = address != null ? address.getThoroughfare() : null;
        }
        if (name == null || name.length() == 0) {
            name = startLatlng != null ? startLatlng.getLat() + "," + startLatlng.getLng() : null;
        }
        return name;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final tw.gov.prilerix.trip.model2.Travel.Name getStartName() {
        return startName;
    }
    
    public final boolean isEndCurrentLocation() {
        return isEndCurrentLocation;
    }
    
    public final boolean isStartCurrentLocation() {
        return isStartCurrentLocation;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "Travel(isStartCurrentLocation=" + isStartCurrentLocation + ", isEndCurrentLocation="
                + isEndCurrentLocation + ", startName=" + startName + ", endName=" + endName + ", startLatlng="
                + startLatlng + ", endLatlng=" + endLatlng + ", collectionId=" + collectionId + ")";
    }
    
    /**
     * 多語系字串封裝
     */
    public static final class Name implements Serializable {
        /**
         * Serializable because Travel stores it. The constructor does not check for null, so the
         * NotNull annotations hold only for callers that respect them.
         */
        @org.jetbrains.annotations.NotNull()
        private final java.lang.String zh;
        @org.jetbrains.annotations.NotNull()
        private final java.lang.String ja;
        @org.jetbrains.annotations.NotNull()
        private final java.lang.String en;
        
        public Name(@org.jetbrains.annotations.NotNull()
        java.lang.String zh, @org.jetbrains.annotations.NotNull()
        java.lang.String ja, @org.jetbrains.annotations.NotNull()
        java.lang.String en) {
            super();
            this.zh = zh;
            this.ja = ja;
            this.en = en;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getEn() {
            return en;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getJa() {
            return ja;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getZh() {
            return zh;
        }
        
        @java.lang.Override()
        public boolean equals(@org.jetbrains.annotations.Nullable()
        java.lang.Object other) {
            if (this != other) {
                if (other instanceof Name) {
                    Name name = (Name) other;
                    if (Intrinsics.areEqual(zh, name.zh) && Intrinsics.areEqual(ja, name.ja)
                            && Intrinsics.areEqual(en, name.en)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        
        @java.lang.Override()
        public int hashCode() {
            // Example: zh "a", ja "b" and en "c" give (97·31 + 98)·31 + 99 = 96354.
            int result = (zh != null ? zh.hashCode() : 0) * 31;
            result = (result + (ja != null ? ja.hashCode() : 0)) * 31;
            return result + (en != null ? en.hashCode() : 0);
        }
        
        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public java.lang.String toString() {
            return "Name(zh=" + zh + ", ja=" + ja + ", en=" + en + ")";
        }
    }
    
    public static final class Coordinate implements Serializable {
        /**
         * A singleton holder for fromLatLng, created once when the class loads; Java callers reach
         * it as Coordinate.Companion.
         */
        @org.jetbrains.annotations.NotNull()
        public static final tw.gov.prilerix.trip.model2.Travel.Coordinate.Companion Companion = new Companion(null);
        private final double lat;
        private final double lng;
        
        public Coordinate(double lat, double lng) {
            super();
            this.lat = lat;
            this.lng = lng;
        }
        
        public final double getLat() {
            return lat;
        }
        
        public final double getLng() {
            return lng;
        }
        
        @java.lang.Override()
        public boolean equals(@org.jetbrains.annotations.Nullable()
        java.lang.Object other) {
            if (this != other) {
                if (other instanceof Coordinate) {
                    Coordinate coordinate = (Coordinate) other;
                    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
                    // which keeps equals consistent with the bit-based hashCode.
                    if (Double.compare(lat, coordinate.lat) == 0 && Double.compare(lng, coordinate.lng) == 0) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        
        @java.lang.Override()
        public int hashCode() {
            long latBits = Double.doubleToLongBits(lat);
            long lngBits = Double.doubleToLongBits(lng);
            // Each double's 64 bits are folded to 32 by xoring the high half into the low half.
            // Coordinate(0.0, 0.0) hashes to 0, while Coordinate(-0.0, 0.0) hashes to
            // Integer.MIN_VALUE, because -0.0 has only the sign bit set.
            return (int) (latBits ^ latBits >>> 32) * 31 + (int) (lngBits ^ lngBits >>> 32);
        }
        
        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public java.lang.String toString() {
            return "LatLng(lat=" + lat + ", lng=" + lng + ")";
        }
        
        public static final class Companion {
            
            private Companion() {
                super();
            }
            
            /**
             * The marker is never read; this public constructor lets the static field create the
             * instance while the no-argument constructor stays private.
             */
            public Companion(DefaultConstructorMarker marker) {
                this();
            }
            
            @org.jetbrains.annotations.NotNull()
            public final tw.gov.prilerix.trip.model2.Travel.Coordinate fromLatLng(@org.jetbrains.annotations.NotNull()
            LatLng latLng) {
                // Copies latitude and longitude into a Serializable Coordinate; getStartLatLng and
                // getEndLatLng turn it back into a LatLng.
                return new Coordinate(latLng.latitude, latLng.longitude);
            }
        }
    }
}
