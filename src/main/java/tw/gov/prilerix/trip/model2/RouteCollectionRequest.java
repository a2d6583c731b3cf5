/*
 * Immutable request body carrying device, language, position, token and user id under the JSON
 * keys in its @SerializedName annotations. All six fields are set once by the constructor, and
 * equals, hashCode and toString cover each of them.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class RouteCollectionRequest {
	@SerializedName("device")
	private final Integer device;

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

	/**
	 * Parameters follow the field order, with lat before lng, unlike the full CollectionSetRequest
	 * constructor, which takes lng first. Both coordinates are Strings, so swapped arguments
	 * compile without error. Nothing is checked for null.
	 */
	public RouteCollectionRequest(Integer device, String lang, String lat, String lng, String token, Integer userId) {
		this.device = device;
		this.lang = lang;
		this.lat = lat;
		this.lng = lng;
		this.token = token;
		this.userId = userId;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) return true;
		if (!(object instanceof RouteCollectionRequest)) return false;

		RouteCollectionRequest another = (RouteCollectionRequest) object;
		// noinspection SimplifiableIfStatement
		if (!Objects.equals(this.device, another.device)) return false;
		if (!Objects.equals(this.lang, another.lang)) return false;
		if (!Objects.equals(this.lat, another.lat)) return false;
		if (!Objects.equals(this.lng, another.lng)) return false;
		if (!Objects.equals(this.token, another.token)) return false;
		return Objects.equals(this.userId, another.userId);
	}

	@Override
	public int hashCode() {
		int result;
		// A null field adds 0, so a request with every field null hashes to 0.
		result = (device != null ? device.hashCode() : 0);
		result = 31 * result + (lang != null ? lang.hashCode() : 0);
		result = 31 * result + (lat != null ? lat.hashCode() : 0);
		result = 31 * result + (lng != null ? lng.hashCode() : 0);
		result = 31 * result + (token != null ? token.hashCode() : 0);
		result = 31 * result + (userId != null ? userId.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "RouteCollectionRequest("
					   + "device=" + device
					   + ", lang=" + lang
					   + ", lat=" + lat
					   + ", lng=" + lng
					   + ", token=" + token
					   + ", userId=" + userId
					   + ")";
	}
}
