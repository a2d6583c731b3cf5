/*
 * Data holder for one dining entry with five fields, each bound to a JSON key by @SerializedName
 * and exposed through Lombok getters. No constructor or setter assigns these fields, so their
 * values arrive through reflection, as Gson deserialization does. equals and hashCode cover all
 * five fields in the same order, so they stay consistent with each other.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import lombok.Getter;

@SuppressWarnings("UnusedDeclaration")
public final class Dining {
	
	/**
	 * A key missing from the JSON leaves its field null.
	 */
	@SerializedName("name")
	@Getter private String name;
	
	@SerializedName("diningId")
	@Getter private Integer diningId;
	
	@SerializedName("recentStopUId")
	@Getter private String recentStopUId;
	
	@SerializedName("imagePath")
	@Getter private String imagePath;
	
	/**
	 * Declared with element type Object, so Gson fills it with generic values such as maps, lists,
	 * strings and Double numbers rather than typed objects.
	 */
	@SerializedName("suggestRouteList")
	@Getter private List<Object> suggestRouteList;
	
	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public boolean equals(Object object) {
		if (this == object) return true;
		if (!(object instanceof Dining)) return false;
		
		Dining another = (Dining) object;
		
		// Fields are compared in the same order hashCode folds them; nulls match only nulls.
		if (!Objects.equals(this.diningId, another.diningId)) return false;
		if (!Objects.equals(this.imagePath, another.imagePath)) return false;
		if (!Objects.equals(this.name, another.name)) return false;
		if (!Objects.equals(this.recentStopUId, another.recentStopUId)) return false;

		return Objects.equals(this.suggestRouteList, another.suggestRouteList);
	}
	
	@Override
	public int hashCode() {
		int result;

		result = (diningId != null ? diningId.hashCode() : 0);
		
		result = 31 * result + (imagePath != null ? imagePath.hashCode() : 0);
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (recentStopUId != null ? recentStopUId.hashCode() : 0);
		result = 31 * result + (suggestRouteList != null ? suggestRouteList.hashCode() : 0);
		return result;
	}
	
	@Override
	public String toString() {
		return "Dining("
		           + "id=" + diningId
		           + ", imagePath=" + imagePath
		           + ", name=" + name
		           + ", recentStopUId=" + recentStopUId
		           + ", suggestRouteList=" + suggestRouteList
		           + ")";
	}
}
