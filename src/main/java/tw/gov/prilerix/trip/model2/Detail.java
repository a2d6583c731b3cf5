/*
 * Merges four kinds of detail response into one immutable Detail with a single shape.
 * Factory.parse picks a converter by the runtime type of its argument. Each converter copies the
 * shared scalar fields and the image and bus stop lists, takes detailId from that response's own
 * id getter, and turns the response's type-specific related list into a fresh list of MoreInfo
 * entries. A null related list stays null, so callers can tell a missing list from an empty one.
 * The shared FACTORY instance is the entry point from outside the class.
 */
package tw.gov.prilerix.trip.model2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Getter;

/**
 * Merged view of the four detail responses, built by Factory. resultCode and detailId have no
 * getters but still take part in equals, hashCode and toString.
 */
public final class Detail {
	/**
	 * Copied from the response's res, resCode and msg getters in every converter; the toString
	 * labels keep those short names.
	 */
	@Getter private final Integer result;
	private final Integer resultCode;
	@Getter private final String message;
	/**
	 * Comes from getLandmarkId, getEventId, getMinsueId or getDiningId, depending on which
	 * converter built this Detail.
	 */
	private final Integer detailId;
	@Getter private final String name;
	@Getter private final String address;
	@Getter private final String summary;
	@Getter private final String openTime;
	@Getter private final String tel;
	@Getter private final String headerImage;
	@Getter private final Integer isCollection;
	@Getter private final String lng;
	@Getter private final String lat;
	/**
	 * moreInfoList is built by the converters, while imageList and busStopList are passed through
	 * as the response returns them; any of the three may be null.
	 */
	@Getter private final List<ImageItem> imageList;
	@Getter private final List<BusStop> busStopList;
	@Getter private final List<MoreInfo> moreInfoList;
	
	/**
	 * Stores every argument as given, lists included, with no copying or null checks, so a later
	 * change to a passed list shows through the getters and through equals.
	 */
	public Detail(final Integer result, final Integer resultCode, final String message, final Integer detailId, final String name,
			final String address, final String summary, final String openTime, final String tel, final String headerImage, final Integer isCollection,
	              final String lng, final String lat, final List<ImageItem> imageList, final List<BusStop> busStopList,
			final List<MoreInfo> moreInfoList) {
		this.result = result;
		this.resultCode = resultCode;
		this.message = message;
		this.detailId = detailId;
		this.name = name;
		this.address = address;
		this.summary = summary;
		this.openTime = openTime;
		this.tel = tel;
		this.headerImage = headerImage;
		this.isCollection = isCollection;
		this.lng = lng;
		this.lat = lat;
		this.imageList = imageList;
		this.busStopList = busStopList;
		this.moreInfoList = moreInfoList;
		
	}

	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public boolean equals(Object object) {
		if (this == object) return true;
		// Because of the instanceof test, a null argument returns false here.
		if (!(object instanceof Detail)) return false;

		Detail another = (Detail) object;
		
		if (!Objects.equals(this.result, another.result)) return false;
		if (!Objects.equals(this.resultCode, another.resultCode))return false;
		if (!Objects.equals(this.message, another.message)) return false;
		if (!Objects.equals(this.detailId, another.detailId))return false;
		if (!Objects.equals(this.name, another.name))return false;
		if (!Objects.equals(this.address, another.address))return false;
		if (!Objects.equals(this.summary, another.summary))return false;
		if (!Objects.equals(this.openTime, another.openTime)) return false;
		if (!Objects.equals(this.tel, another.tel)) return false;
		if (!Objects.equals(this.headerImage, another.headerImage))return false;
		if (!Objects.equals(this.isCollection, another.isCollection)) return false;
		if (!Objects.equals(this.lng, another.lng)) return false;
		if (!Objects.equals(this.lat, another.lat)) return false;
		// List equality compares elements pairwise in order, so for moreInfoList it depends on
		// MoreInfo.equals below; the same entries in a different order make two Details unequal.
		if (!Objects.equals(this.imageList, another.imageList)) return false;
		if (!Objects.equals(this.busStopList, another.busStopList)) return false;

		return Objects.equals(this.moreInfoList, another.moreInfoList);
	}
	
	@Override
	public int hashCode() {
		int result;
		
		// The local variable result hides the field of the same name, so the field must be read as
		// this.result; dropping the prefix would read the uninitialised local and fail to compile.
		result = (this.result != null ? this.result.hashCode() : 0);
		result = 31 * result + (resultCode != null ? resultCode.hashCode() : 0);
		result = 31 * result + (message != null ? message.hashCode() : 0);
		result = 31 * result + (detailId != null ? detailId.hashCode() : 0);
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (address != null ? address.hashCode() : 0);
		result = 31 * result + (summary != null ? summary.hashCode() : 0);
		result = 31 * result + (openTime != null ? openTime.hashCode() : 0);
		result = 31 * result + (tel != null ? tel.hashCode() : 0);
		result = 31 * result + (headerImage != null ? headerImage.hashCode() : 0);
		result = 31 * result + (isCollection != null ? isCollection.hashCode() : 0);
		result = 31 * result + (lng != null ? lng.hashCode() : 0);
		result = 31 * result + (lat != null ? lat.hashCode() : 0);
		
		result = 31 * result + (imageList != null ? imageList.hashCode() : 0);
		result = 31 * result + (busStopList != null ? busStopList.hashCode() : 0);
		result = 31 * result + (moreInfoList != null ? moreInfoList.hashCode() : 0);
		
		return result;
	}
	
	@Override
	public String toString() {
		// Labels res, resCode, msg and id differ from the field names; anything that parses this
		// text must use these labels.
		return "Detail("
		           + "res=" + result
		           + ", resCode=" + resultCode
		           + ", msg=" + message
		           + ", id=" + detailId
		           + ", name=" + name
		           + ", address=" + address
		           + ", summary=" + summary
		           + ", openTime=" + openTime
		           + ", tel=" + tel
		           + ", headerImage=" + headerImage
		           + ", isCollection=" + isCollection
		           + ", lng=" + lng
		           + ", lat=" + lat
		           + ", imageList=" + imageList
		           + ", busStopList=" + busStopList
		           + ", moreInfoList=" + moreInfoList
		           + ")";
	}
	
	/**
	 * Holds no state, so the one shared FACTORY can serve any number of callers.
	 */
	public static final class Factory {
		/**
		 * A private constructor means code outside Detail obtains the Factory only through
		 * FACTORY.
		 */
		private Factory(){}
		
		/**
		 * Tries the four response types in a fixed order and hands the cast value to the matching
		 * converter. Callers must handle the checked Exception, which is thrown for any other
		 * type.
		 */
		public Detail parse(final Object any) throws Exception {
			if (any instanceof LandmarkResponse) {
				return fromLandmark((LandmarkResponse) any);
			}
			
			if (any instanceof EventResponse) {
				return fromEvent((EventResponse) any);
			}
			
			if (any instanceof MinsueResponse) {
				return fromMinsue((MinsueResponse) any);
			}
			
			if (any instanceof DiningResponse) {
				return fromDining((DiningResponse) any);
			}
			
			// Reached for a null argument too, since instanceof is false for null.
			throw new Exception("response cast error!");
		}
		
		/**
		 * A null response fails with a NullPointerException at the first getter; parse never
		 * passes null here because of its instanceof checks.
		 */
		public Detail fromLandmark(final LandmarkResponse response) {
			final Integer result = response.getRes();
			final Integer resultCode = response.getResCode();
			final String message = response.getMsg();
			
			final Integer detailId = response.getLandmarkId();
			final String name = response.getName();
			final String address = response.getAddress();
			final String summary = response.getSummary();
			final String openTime = response.getOpenTime();
			final String tel = response.getTel();
			final String headerImage = response.getHeaderImage();
			final Integer isCollection = response.getIsCollection();
			final String lng = response.getLng();
			final String lat = response.getLat();
			
			final List<ImageItem> imageList = response.getImageList();
			final List<BusStop> busStopList = response.getBusStopList();
			final List<LandmarkResponse.LandmarkSummary> landmarkList = response.getLandmarkList();

			final List<MoreInfo> moreInfoList;


			// Keeps null distinct from empty: a null landmarkList gives a null moreInfoList, an
			// empty one gives an empty ArrayList. For example, a list of two summaries yields two
			// MoreInfo entries in the same order.
			if (landmarkList == null) {
				moreInfoList = null;
			} else {
				moreInfoList = new ArrayList<>();

				// A null element in landmarkList would throw a NullPointerException at its first
				// getter call.
				for (LandmarkResponse.LandmarkSummary item: landmarkList) {
					final Integer id = item.getLandmarkId();
					final String itemName = item.getName();
					final String imagePath = item.getImagePath();
					moreInfoList.add(new MoreInfo(id,  itemName, imagePath));
				}
			}

			return new Detail(
					result, resultCode, message,
					detailId, name, address,
					summary, openTime, tel,
					headerImage, isCollection, lng,
					lat, imageList, busStopList,
					moreInfoList);
		}
		
		/**
		 * Same shape as fromLandmark; the id comes from getEventId, and related items come from
		 * getEventList, with the same null-versus-empty handling.
		 */
		public Detail fromEvent(final EventResponse response) {
			final Integer result = response.getRes();
			final Integer resultCode = response.getResCode();
			final String message = response.getMsg();
			
			final Integer detailId = response.getEventId();
			final String name = response.getName();
			final String address = response.getAddress();
			final String summary = response.getSummary();
			final String openTime = response.getOpenTime();
			final String tel = response.getTel();
			final String headerImage = response.getHeaderImage();
			final Integer isCollection = response.getIsCollection();
			final String lng = response.getLng();
			final String lat = response.getLat();
			
			final List<ImageItem> imageList = response.getImageList();
			final List<BusStop> busStopList = response.getBusStopList();
			final List<EventResponse.Event> eventList = response.getEventList();

			final List<MoreInfo> moreInfoList;

			// A null eventList leaves moreInfoList null; an empty one gives an empty list.
			if (eventList == null) {
				moreInfoList = null;
			} else {
				moreInfoList = new ArrayList<>();

				for (EventResponse.Event event : eventList) {
					final Integer id = event.getEventId();
					final String itemName = event.getName();
					final String imagePath = event.getImagePath();
					moreInfoList.add(new MoreInfo(id, itemName, imagePath));
				}
			}

			return new Detail(
					result, resultCode, message,
					detailId, name, address,
					summary, openTime, tel,
					headerImage, isCollection, lng,
					lat, imageList, busStopList,
					moreInfoList);
		}

		/**
		 * Same shape as fromLandmark; the id comes from getMinsueId, and related items come from
		 * getMinsueList.
		 */
		public Detail fromMinsue(final MinsueResponse response) {
			final Integer result = response.getRes();
			final Integer resultCode = response.getResCode();
			final String message = response.getMsg();
			
			final Integer detailId = response.getMinsueId();
			final String name = response.getName();
			final String address = response.getAddress();
			final String summary = response.getSummary();
			final String openTime = response.getOpenTime();
			final String tel = response.getTel();
			final String headerImage = response.getHeaderImage();
			final Integer isCollection = response.getIsCollection();
			final String lng = response.getLng();
			final String lat = response.getLat();

			final List<ImageItem> imageList = response.getImageList();
			final List<BusStop> busStopList = response.getBusStopList();
			final List<MinsueResponse.Minsue> minsueList = response.getMinsueList();

			final List<MoreInfo> moreInfoList;

			// A null minsueList leaves moreInfoList null; an empty one gives an empty list.
			if (minsueList == null) {
				moreInfoList = null;
			} else {
				moreInfoList = new ArrayList<>();

				for (MinsueResponse.Minsue minsue : minsueList) {
					final Integer id = minsue.getMinsueId();
					final String itemName = minsue.getName();
					final String imagePath = minsue.getImagePath();
					moreInfoList.add(new MoreInfo(id,  itemName, imagePath));
				}
			}


			return new Detail(
					result, resultCode, message,
					detailId, name, address,
					summary, openTime, tel,
					headerImage, isCollection, lng,
					lat, imageList, busStopList,
					moreInfoList);
		}
		

		/**
		 * Same shape as fromLandmark; the id comes from getDiningId, and related items are
		 * DiningResponse.Dining entries, a nested type distinct from the top-level Dining class in
		 * this package.
		 */
		public Detail fromDining(final DiningResponse response) {
			final Integer result = response.getRes();
			final Integer resultCode = response.getResCode();
			final String message = response.getMsg();
			
			final Integer detailId = response.getDiningId();
			final String name = response.getName();
			final String address = response.getAddress();
			final String summary = response.getSummary();
			final String openTime = response.getOpenTime();
			final String tel = response.getTel();
			final String headerImage = response.getHeaderImage();
			final Integer isCollection = response.getIsCollection();
			final String lng = response.getLng();
			final String lat = response.getLat();
			
			final List<ImageItem> imageList = response.getImageList();
			final List<BusStop> busStopList = response.getBusStopList();
			final List<DiningResponse.Dining> diningList = response.getDiningList();

			final List<MoreInfo> moreInfoList;

			// A null diningList leaves moreInfoList null; an empty one gives an empty list.
			if (diningList == null) {
				moreInfoList = null;
			} else {
				moreInfoList = new ArrayList<>();

				for (DiningResponse.Dining dining: diningList) {
					final Integer id = dining.getDiningId();
					final String itemName = dining.getName();
					final String imagePath = dining.getImagePath();
					moreInfoList.add(new MoreInfo(id,  itemName, imagePath));
				}
			}

			return new Detail(
					result, resultCode, message,
					detailId, name, address,
					summary, openTime, tel,
					headerImage, isCollection, lng,
					lat, imageList, busStopList,
					moreInfoList);
		}
	}

	@SuppressWarnings("UnusedDeclaration")
	public static final class MoreInfo {
		@Getter private final Integer id;
		@Getter private final String name;
		@Getter private final String imagePath;

		public MoreInfo(final Integer id, final String name, final String imagePath) {
			this.id = id;
			this.name = name;
			this.imagePath = imagePath;
		}

		@SuppressWarnings("SimplifiableIfStatement")
		@Override
		public boolean equals(final Object object) {
			if (this == object) return true;
			if (!(object instanceof MoreInfo)) return false;

			final MoreInfo another = (MoreInfo) object;
			// Each of the three fields uses Objects.equals, so two entries with all-null fields
			// are equal.
			if (!Objects.equals(this.id, another.id)) return false;
			if (!Objects.equals(this.name, another.name)) return false;
			return Objects.equals(this.imagePath, another.imagePath);
		}

		@Override
		public int hashCode() {
			int result;

			// With id 3 and both strings null, this gives 3, then 31 times 3 plus 0 for 93, then
			// 31 times 93 plus 0 for 2883.
			result = (id != null ? id.hashCode() : 0);
			result = 31 * result + (name != null ? name.hashCode() : 0);
			result = 31 * result + (imagePath != null ? imagePath.hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			return "MoreInfo("
					+ "id=" + id
					+ ", name=" + name
					+ ", imagePath=" + imagePath
					+ ")";
		}
	}
	
	/**
	 * Shared entry point, used as Detail.FACTORY.parse(response) or through one of the typed
	 * converters.
	 */
	public static final Factory FACTORY = new Factory();
}
