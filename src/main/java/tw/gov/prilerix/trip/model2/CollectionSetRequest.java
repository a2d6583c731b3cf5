/*
 * Immutable request body whose eleven fields are written under the JSON keys in their
 * @SerializedName annotations, as Gson does when it serializes an object. The short constructor
 * forwards to the full one with fixed values. equals, hashCode and toString cover the same eleven
 * fields, so two requests built from equal arguments compare equal and hash alike.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class CollectionSetRequest {
	 /**
	  * Every field is final and set once by the full constructor, and there are no setters, so a
	  * changed request means building a new object. Boxed types let any field be null, and by
	  * default Gson leaves null fields out of the JSON it writes.
	  */
	 @SerializedName("lang")
	 private final String lang;

	 @SerializedName("lat")
	 private final String lat;

	 @SerializedName("lng")
	 private final String lng;

	 @SerializedName("majorId")
	 private final String majorId;

	 @SerializedName("minorId")
	 private final String minorId;
	
	@SerializedName("insert")
	 private final Integer insert;
	
	 @SerializedName("sectionType")
	 private final Integer sectionType;
	
	 @SerializedName("sectionId")
	 private final Integer sectionId;

	 @SerializedName("userId")
	 private final Integer userId;
	
	 @SerializedName("token")
	 private final String token;

	 @SerializedName("device")
	 private final Integer device;

	
	// token, device, lng and lat take their default values
	public CollectionSetRequest(
	        final Integer userId,
	    final String lang,
		final Integer sectionType,
	        final Integer sectionId,
		final Integer insert,
	        final String majorId,
	    final String minorId) {
			// Fills token with an empty string, device with 1, and both lng and lat with the
			// string "0". The argument order differs from the full constructor: here lang follows
			// userId directly, while the full form puts token before lang and device, lng and lat
			// after it.
			this(userId, "", lang, 1, "0", "0", sectionType, sectionId, insert, majorId, minorId);
		
	}
	
	/**
	 * Stores each argument as given, with no null or range checks; note that lng comes before lat
	 * here.
	 */
	public CollectionSetRequest(final Integer userId, final String token,
	                            final String lang, final Integer device,
	                            final String lng, final String lat,
	                            final Integer sectionType, final Integer sectionId,
	                            final Integer insert, final String majorId,
	                            final String minorId) {
	
		this.userId = userId;
		this.token = token;
		this.lang = lang;
		this.device = device;
		this.lng = lng;
		this.lat = lat;
		this.sectionType = sectionType;
		this.sectionId = sectionId;
		this.insert = insert;
		this.majorId = majorId;
		this.minorId = minorId;
	}
	
	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public boolean equals(Object object) {
		if (this == object) return true;
		if (!(object instanceof CollectionSetRequest)) return false;
		
		CollectionSetRequest another = (CollectionSetRequest) object;
		// Each field goes through Objects.equals, so two nulls count as equal and a null never
		// equals a non-null value; the first mismatch returns false.
		if (!Objects.equals(this.userId, another.userId)) return false;
		if (!Objects.equals(this.token, another.token)) return false;
		if (!Objects.equals(this.lang, another.lang)) return false;
		if (!Objects.equals(this.device, another.device)) return false;
		if (!Objects.equals(this.lng, another.lng)) return false;
		if (!Objects.equals(this.lat, another.lat)) return false;
		if (!Objects.equals(this.sectionType, another.sectionType)) return false;
		if (!Objects.equals(this.sectionId, another.sectionId)) return false;
		if (!Objects.equals(this.insert, another.insert)) return false;
		if (!Objects.equals(this.majorId, another.majorId)) return false;
		if (!Objects.equals(this.minorId, another.minorId)) return false;

		return true;
	}
	
	@Override
	public int hashCode() {
		int result;
		// Folds the fields in the same order as equals with the usual multiplier of 31, and a null
		// field adds 0; int overflow simply wraps. With every field null the hash is 0, which
		// matches equals treating two all-null requests as equal.
		result = (userId != null ? userId.hashCode() : 0);
		result = 31 * result + (token != null ? token.hashCode() : 0);
		result = 31 * result + (lang != null ? lang.hashCode() : 0);
		result = 31 * result + (device != null ? device.hashCode() : 0);
		result = 31 * result + (lng != null ? lng.hashCode() : 0);
		result = 31 * result + (lat != null ? lat.hashCode() : 0);
		result = 31 * result + (sectionType != null ? sectionType.hashCode() : 0);
		result = 31 * result + (sectionId != null ? sectionId.hashCode() : 0);
		result = 31 * result + (insert != null ? insert.hashCode() : 0);
		result = 31 * result + (majorId != null ? majorId.hashCode() : 0);
		result = 31 * result + (minorId != null ? minorId.hashCode() : 0);
		return result;
	}
	
	@Override
	public String toString() {
		// Lists all eleven fields in constructor order, token included.
		return "CollectionSetRequest("
		           + "userId=" + userId
		           + ", token=" + token
		           + ", lang=" + lang
		           + ", device=" + device
		           + ", lng=" + lng
		           + ", lat=" + lat
		           + ", sectionType=" + sectionType
		           + ", sectionId=" + sectionId
		           + ", insert=" + insert
		           + ", majorId=" + majorId
		           + ", minorId=" + minorId
		           + ")";
	}
}
