/*
 * Immutable value object carrying a user id, token, language, device code, coordinates as strings,
 * a route id and two string ids, whose JSON keys are fixed by the @SerializedName annotations, so
 * renaming a Java field leaves the wire format unchanged. Equality, hashing and the text form all
 * cover the same nine fields.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class AppIndexRequest {

	@SerializedName("userId") private final Integer userId;
	@SerializedName("token") private final String token;
	@SerializedName("lang") private final String lang;
	/**
	 * Primitive, so it can never be null and compares with ==, unlike the boxed userId and
	 * routeId, which may be null.
	 */
	@SerializedName("device") private final int device;
	@SerializedName("lng") private final String lng;
	@SerializedName("lat") private final String lat;
	@SerializedName("routeId") private final Integer routeId;
	@SerializedName("majorId") private final String majorId;
	@SerializedName("minorId") private final String minorId;

	/**
	 * Stores every argument as given, with no checks; null is accepted for any reference
	 * parameter.
	 */
	public AppIndexRequest(Integer userId, String token, String lang, int device, String lng, String lat, Integer routeId, String majorId, String minorId) {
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

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof AppIndexRequest)) {
			return false;
		}
		AppIndexRequest other = (AppIndexRequest) o;
		// Every field must match, with null equal only to null.
		return Objects.equals(userId, other.userId) && Objects.equals(token, other.token) && Objects.equals(lang, other.lang) && device == other.device
				&& Objects.equals(lng, other.lng) && Objects.equals(lat, other.lat) && Objects.equals(routeId, other.routeId)
				&& Objects.equals(majorId, other.majorId) && Objects.equals(minorId, other.minorId);
	}

	@Override
	public int hashCode() {
		// Folds the fields in declaration order with multiplier 31; an instance whose fields are
		// all null with device 0 hashes to 0.
		int result = Objects.hashCode(userId);
		result = result * 31 + Objects.hashCode(token);
		result = result * 31 + Objects.hashCode(lang);
		result = result * 31 + device;
		result = result * 31 + Objects.hashCode(lng);
		result = result * 31 + Objects.hashCode(lat);
		result = result * 31 + Objects.hashCode(routeId);
		result = result * 31 + Objects.hashCode(majorId);
		result = result * 31 + Objects.hashCode(minorId);
		return result;
	}

	@Override
	public String toString() {
		return "AppIndexRequest(userId=" + userId + ", token=" + token + ", lang=" + lang + ", device=" + device + ", lng=" + lng
				+ ", lat=" + lat + ", routeId=" + routeId + ", majorId=" + majorId + ", minorId=" + minorId + ")";
	}

}
