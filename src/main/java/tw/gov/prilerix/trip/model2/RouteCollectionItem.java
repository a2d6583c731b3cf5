/*
 * Holds one saved route with a collection id and the name and coordinates of its departure and
 * destination points. The fields are bound to JSON keys by @SerializedName, read through Lombok
 * getters, and never assigned by this class's own code. equals, hashCode and toString each cover
 * all seven fields.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import lombok.Getter;

public final class RouteCollectionItem {
	@SerializedName("collectionId")
	@Getter private Integer collectionId;
	
	/**
	 * Coordinates stay as strings, so equality is textual: "25.0" and "25.00" are different values
	 * to equals and hashCode even though they name the same point.
	 */
	@SerializedName("departureLat")
	@Getter private String departureLat;
	
	@SerializedName("departureLng")
	@Getter private String departureLng;
	
	@SerializedName("departureName")
	@Getter private String departureName;
	
	@SerializedName("destinationLat")
	@Getter private String destinationLat;
	
	@SerializedName("destinationLng")
	@Getter private String destinationLng;
	
	@SerializedName("destinationName")
	@Getter private String destinationName;
	
	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public boolean equals(Object object) {
		if (this == object) return true;
		if (!(object instanceof RouteCollectionItem)) return false;
		
		RouteCollectionItem another = (RouteCollectionItem) object;
		
		// Departure fields, then destination fields, then collectionId. This differs from the
		// declaration order but matches hashCode, which is what keeps the two consistent.
		if (!Objects.equals(this.departureLat, another.departureLat))return false;
		if (!Objects.equals(this.departureLng, another.departureLng))return false;
		if (!Objects.equals(this.departureName, another.departureName))return false;
		if (!Objects.equals(this.destinationLat, another.destinationLat))return false;
		if (!Objects.equals(this.destinationLng, another.destinationLng))return false;
		if (!Objects.equals(this.destinationName, another.destinationName))return false;
		
		return Objects.equals(this.collectionId, another.collectionId);
	}
	
	@Override
	public int hashCode() {
		int result;

		// A null field adds 0, so an item with all seven fields null hashes to 0.
		result = (departureLat != null ? departureLat.hashCode() : 0);
		result = 31 * result + (departureLng != null ? departureLng.hashCode() : 0);
		result = 31 * result + (departureName != null ? departureName.hashCode() : 0);
		
		result = 31 * result + (destinationLat != null ? destinationLat.hashCode() : 0);
		result = 31 * result + (destinationLng != null ? destinationLng.hashCode() : 0);
		result = 31 * result + (destinationName != null ? destinationName.hashCode() : 0);
		
		result = 31 * result + (collectionId != null ? collectionId.hashCode() : 0);
		return result;
	}
	
	@Override
	public String toString() {
		// Prints collectionId last, in the order equals checks the fields.
		return "RouteCollectionItem("
		           + "departureLat=" + departureLat
		           + ", departureLng=" + departureLng
		           + ", departureName=" + departureName
		           + ", destinationLat=" + destinationLat
		           + ", destinationLng=" + destinationLng
		           + ", destinationName=" + destinationName
		           + ", collectionId=" + collectionId
		           + ")";
	}
}
