/*
 * Immutable login payload that serializes to JSON under the annotated keys and can also be passed
 * between Android components as a Parcelable. writeToParcel and the nested creator must handle the
 * fields in exactly the same order, because a Parcel holds no field names, only a sequence of
 * values. Equality, hashing and the text form cover all fifteen fields.
 */
package tw.gov.prilerix.trip.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class LoginRequest implements Parcelable {
	/**
	 * Android locates this static field by name to rebuild instances from a Parcel, so it must
	 * stay public, static and named CREATOR.
	 */
	public static final Parcelable.Creator CREATOR = new LoginRequestCreator();
	@SerializedName("code") private final String code;
	@SerializedName("device") private final int device;
	@SerializedName("deviceId") private final String deviceId;
	@SerializedName("email") private final String email;
	@SerializedName("gender") private final Integer gender;
	@SerializedName("lang") private final String lang;
	@SerializedName("lat") private final String lat;
	@SerializedName("lng") private final String lng;
	@SerializedName("pictureUrl") private final String pictureUrl;
	@SerializedName("pwd") private final String pwd;
	@SerializedName("token") private final String token;
	@SerializedName("type") private final int type;
	@SerializedName("userName") private final String userName;
	@SerializedName("majorId") private final String majorId;
	@SerializedName("minorId") private final String minorId;

	public LoginRequest(String code, int device, String deviceId, String email, Integer gender, String lang, String lat, String lng, String pictureUrl, String pwd, String token, int type, String userName, String majorId, String minorId) {
		this.code = code;
		this.device = device;
		this.deviceId = deviceId;
		this.email = email;
		this.gender = gender;
		this.lang = lang;
		this.lat = lat;
		this.lng = lng;
		this.pictureUrl = pictureUrl;
		this.pwd = pwd;
		this.token = token;
		this.type = type;
		this.userName = userName;
		this.majorId = majorId;
		this.minorId = minorId;
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof LoginRequest)) {
			return false;
		}
		LoginRequest other = (LoginRequest) o;
		// Primitives device and type compare with ==, and every other field compares null-safely.
		return Objects.equals(code, other.code) && device == other.device && Objects.equals(deviceId, other.deviceId)
				&& Objects.equals(email, other.email) && Objects.equals(gender, other.gender) && Objects.equals(lang, other.lang)
				&& Objects.equals(lat, other.lat) && Objects.equals(lng, other.lng) && Objects.equals(pictureUrl, other.pictureUrl)
				&& Objects.equals(pwd, other.pwd) && Objects.equals(token, other.token) && type == other.type
				&& Objects.equals(userName, other.userName) && Objects.equals(majorId, other.majorId) && Objects.equals(minorId, other.minorId);
	}

	@Override
	public int hashCode() {
		// Folds the fields in declaration order with multiplier 31; the two int fields are added
		// directly.
		int result = Objects.hashCode(code);
		result = result * 31 + device;
		result = result * 31 + Objects.hashCode(deviceId);
		result = result * 31 + Objects.hashCode(email);
		result = result * 31 + Objects.hashCode(gender);
		result = result * 31 + Objects.hashCode(lang);
		result = result * 31 + Objects.hashCode(lat);
		result = result * 31 + Objects.hashCode(lng);
		result = result * 31 + Objects.hashCode(pictureUrl);
		result = result * 31 + Objects.hashCode(pwd);
		result = result * 31 + Objects.hashCode(token);
		result = result * 31 + type;
		result = result * 31 + Objects.hashCode(userName);
		result = result * 31 + Objects.hashCode(majorId);
		result = result * 31 + Objects.hashCode(minorId);
		return result;
	}

	@Override
	public String toString() {
		return "LoginRequest(code=" + code + ", device=" + device + ", deviceId=" + deviceId + ", email=" + email + ", gender=" + gender
				+ ", lang=" + lang + ", lat=" + lat + ", lng=" + lng + ", pictureUrl=" + pictureUrl + ", pwd=" + pwd + ", token=" + token
				+ ", type=" + type + ", userName=" + userName + ", majorId=" + majorId + ", minorId=" + minorId + ")";
	}

	/**
	 * Write order is code, device, deviceId, email, gender (with its flag), lang, lat, lng,
	 * pictureUrl, pwd, token, type, userName, majorId, minorId; any change here needs the same
	 * change in createFromParcel.
	 */
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(this.code);
		parcel.writeInt(this.device);
		parcel.writeString(this.deviceId);
		parcel.writeString(this.email);
		// A present gender is written as a 1 flag followed by its value; an absent one as a single 0.
		Integer gender = this.gender;
		if (gender != null) {
			parcel.writeInt(1);
			// The flags argument is reused to hold the int written next, either the gender value
			// or the 0 marker.
			i = gender;
		} else {
			i = 0;
		}
		parcel.writeInt(i);
		parcel.writeString(this.lang);
		parcel.writeString(this.lat);
		parcel.writeString(this.lng);
		parcel.writeString(this.pictureUrl);
		parcel.writeString(this.pwd);
		parcel.writeString(this.token);
		parcel.writeInt(this.type);
		parcel.writeString(this.userName);
		parcel.writeString(this.majorId);
		parcel.writeString(this.minorId);
	}

	/**
	 * Recreates a LoginRequest from a Parcel written by writeToParcel.
	 */
	public static final class LoginRequestCreator implements Creator {

		public final Object createFromParcel(Parcel parcel) {
			// Java evaluates arguments left to right, so the reads follow the write order; for
			// gender, a nonzero flag makes the next int the value (written 1, 2 reads back as 2),
			// while a 0 flag yields null without consuming another int.
			return new LoginRequest(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
		}

		/**
		 * Used by the platform when unparceling arrays; the slots start out null.
		 */
		public final Object[] newArray(int size) {
			return new LoginRequest[size];
		}
	}
}
