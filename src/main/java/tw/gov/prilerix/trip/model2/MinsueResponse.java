/*
 * Models a JSON reply read through Gson's @SerializedName keys. It holds status fields, details
 * such as name, address, summary, openTime, tel, coordinates, a header image and isCollection, and
 * three lists, including minsueList of nested Minsue items. With no setters or constructor, values
 * arrive only by reflective deserialization and stay null for absent keys. Getters return the
 * stored lists without copying, so if a list is mutable, a caller that changes it also changes
 * this object's equals and hashCode results.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * equals, hashCode and toString all walk the sixteen fields in one order (res, resCode, msg,
 * minsueId, name, address, summary, openTime, tel, headerImage, isCollection, lng, lat, imageList,
 * busStopList, minsueList), which differs from the declaration order.
 */
public final class MinsueResponse {

	@SerializedName("address")
	private String address;

	@SerializedName("busStopList")
	private List<BusStop> busStopList;

	@SerializedName("headerImage")
	private String headerImage;

	@SerializedName("imageList")
	private List<ImageItem> imageList;

	@SerializedName("msg")
	private String msg;

	@SerializedName("openTime")
	private String openTime;

	@SerializedName("res")
	private Integer res;

	@SerializedName("resCode")
	private Integer resCode;

	@SerializedName("minsueList")
	private List<Minsue> minsueList;

	@SerializedName("summary")
	private String summary;

	@SerializedName("lng")
	private String lng;

	@SerializedName("lat")
	private String lat;

	@SerializedName("tel")
	private String tel;

	@SerializedName("minsueId")
	private Integer minsueId;

	@SerializedName("name")
	private String name;

	/**
	 * Kept as a nullable Integer rather than a boolean, so callers must handle null before
	 * comparing its value.
	 */
	@SerializedName("isCollection")
	private Integer isCollection;

	public String getAddress() {
		return address;
	}

	public List<BusStop> getBusStopList() {
		return busStopList;
	}

	public String getHeaderImage() {
		return headerImage;
	}

	public List<ImageItem> getImageList() {
		return imageList;
	}

	public String getLng() {
		return lng;
	}

	public String getLat() {
		return lat;
	}

	public String getMsg() {
		return msg;
	}

	public String getName() {
		return name;
	}

	public String getOpenTime() {
		return openTime;
	}

	public Integer getRes() {
		return res;
	}

	public Integer getResCode() {
		return resCode;
	}

	public String getSummary() {
		return summary;
	}

	public String getTel() {
		return tel;
	}

	public Integer getIsCollection() {
		return isCollection;
	}

	public List<Minsue> getMinsueList() {
		return minsueList;
	}

	public Integer getMinsueId() {
		return minsueId;
	}

	@Override
	public String toString() {
		// Nested lists print inline through each element's toString.
		return "MinsueResponse(res=" + res + ", resCode=" + resCode + ", msg=" + msg + ", minsueId=" + minsueId
				+ ", name=" + name + ", address=" + address + ", summary=" + summary + ", openTime=" + openTime
				+ ", tel=" + tel + ", headerImage=" + headerImage + ", isCollection=" + isCollection
				+ ", lng=" + lng + ", lat=" + lat + ", imageList=" + imageList + ", busStopList=" + busStopList
				+ ", minsueList=" + minsueList + ")";
	}

	/**
	 * A small item in minsueList holding only minsueId, name and imagePath, each with a getter.
	 */
	public static final class Minsue {

		@SerializedName("minsueId")
		private Integer minsueId;

		@SerializedName("name")
		private String name;

		@SerializedName("imagePath")
		private String imagePath;

		public String getImagePath() {
			return imagePath;
		}

		public Integer getMinsueId() {
			return minsueId;
		}

		public String getName() {
			return name;
		}

		@Override
		public boolean equals(Object o) {
			// Short-circuits on identity, then requires a Minsue with equal minsueId, name and
			// imagePath under Intrinsics.areEqual, where two nulls count as equal.
			return this == o || (o instanceof Minsue
					&& Intrinsics.areEqual(minsueId, ((Minsue) o).minsueId)
					&& Intrinsics.areEqual(name, ((Minsue) o).name)
					&& Intrinsics.areEqual(imagePath, ((Minsue) o).imagePath));
		}

		@Override
		public int hashCode() {
			int hashCode;
			int hashCode3;
			// The fold runs over minsueId, name and imagePath from a seed of 0. Example: minsueId
			// 5 with null name and imagePath gives (0 + 5) * 31 = 155, then 155 * 31 = 4805, plus
			// 0.
			int hashCode2 = (0 + (minsueId != null ? minsueId.hashCode() : 0)) * 31;
			if (name != null) {
				hashCode = name.hashCode();
			} else {
				hashCode = 0;
			}
			int i = (hashCode2 + hashCode) * 31;
			if (imagePath != null) {
				hashCode3 = imagePath.hashCode();
			} else {
				hashCode3 = 0;
			}
			return i + hashCode3;
		}

		@Override
		public String toString() {
			return "Minsue(minsueId=" + minsueId + ", name=" + name + ", imagePath=" + imagePath + ")";
		}
	}

	@Override
	public boolean equals(Object o) {
		// All sixteen fields, the three lists included, are passed to Intrinsics.areEqual. Keep this set
		// matching the one folded in hashCode.
		return this == o || (o instanceof MinsueResponse
				&& Intrinsics.areEqual(res, ((MinsueResponse) o).res)
				&& Intrinsics.areEqual(resCode, ((MinsueResponse) o).resCode)
				&& Intrinsics.areEqual(msg, ((MinsueResponse) o).msg)
				&& Intrinsics.areEqual(minsueId, ((MinsueResponse) o).minsueId)
				&& Intrinsics.areEqual(name, ((MinsueResponse) o).name)
				&& Intrinsics.areEqual(address, ((MinsueResponse) o).address)
				&& Intrinsics.areEqual(summary, ((MinsueResponse) o).summary)
				&& Intrinsics.areEqual(openTime, ((MinsueResponse) o).openTime)
				&& Intrinsics.areEqual(tel, ((MinsueResponse) o).tel)
				&& Intrinsics.areEqual(headerImage, ((MinsueResponse) o).headerImage)
				&& Intrinsics.areEqual(isCollection, ((MinsueResponse) o).isCollection)
				&& Intrinsics.areEqual(lng, ((MinsueResponse) o).lng)
				&& Intrinsics.areEqual(lat, ((MinsueResponse) o).lat)
				&& Intrinsics.areEqual(imageList, ((MinsueResponse) o).imageList)
				&& Intrinsics.areEqual(busStopList, ((MinsueResponse) o).busStopList)
				&& Intrinsics.areEqual(minsueList, ((MinsueResponse) o).minsueList));
	}

	@Override
	public int hashCode() {
		int hashCode;
		// One expression folds the first fifteen fields as h * 31 + fieldHash, with null as 0.
		// imageList and busStopList hash through List.hashCode, so every element is visited. The
		// trailing * 31 makes room for minsueList, which is added last.
		int hashCode2 = (((((((((((((((((((((((((((((res != null ? res.hashCode() : 0) * 31) + (resCode != null ? resCode.hashCode() : 0)) * 31) + (msg != null ? msg.hashCode() : 0)) * 31) + (minsueId != null ? minsueId.hashCode() : 0)) * 31) + (name != null ? name.hashCode() : 0)) * 31) + (address != null ? address.hashCode() : 0)) * 31) + (summary != null ? summary.hashCode() : 0)) * 31) +
				(openTime != null ? openTime.hashCode() : 0)) * 31) + (tel != null ? tel.hashCode() : 0)) * 31) + (headerImage != null ? headerImage.hashCode() : 0)) * 31) +
				(isCollection != null ? isCollection.hashCode() : 0)) * 31) + (lng != null ? lng.hashCode() : 0)) * 31) +
				(lat != null ? lat.hashCode() : 0)) * 31) + (imageList != null ? imageList.hashCode() : 0)) * 31) +
				(busStopList != null ? busStopList.hashCode() : 0)) * 31;
		if (minsueList != null) {
			hashCode = minsueList.hashCode();
		} else {
			hashCode = 0;
		}
		// A response with every field null hashes to 0, and int overflow in the fold wraps without
		// error.
		return hashCode2 + hashCode;
	}

}
