/*
 * Response wrapper holding msg, res, resCode and a list of RouteCollectionItem entries, bound to
 * JSON keys by @SerializedName. Only the list has a getter; the other three fields are read only
 * by equals, hashCode and toString.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import lombok.Getter;

public final class RouteCollectionResponse {
	 @SerializedName("msg")
	 private String msg;

	 @SerializedName("res")
	 private Integer res;

	 @SerializedName("resCode")
	 private Integer resCode;

	 /**
	  * The JSON key routeCollectionListResponse differs from the field name; if the key is absent
	  * the field stays null rather than becoming an empty list.
	  */
	 @SerializedName("routeCollectionListResponse")
	 @Getter private List<RouteCollectionItem> routeCollectionList;

	 @SuppressWarnings("SimplifiableIfStatement")
	 @Override
	 public boolean equals(Object object) {
		 if (this == object) return true;
		 if (!(object instanceof RouteCollectionResponse)) return false;

		 RouteCollectionResponse another = (RouteCollectionResponse) object;

		 if (!Objects.equals(this.msg, another.msg)) return false;
		 if (!Objects.equals(this.res, another.res)) return false;
		 if (!Objects.equals(this.resCode, another.resCode)) return false;
		 // List equality compares the items pairwise in order using RouteCollectionItem.equals.
		 return Objects.equals(this.routeCollectionList, another.routeCollectionList);
	 }

	 @Override
	 public int hashCode() {
		 int result;
		 result = (msg != null ? msg.hashCode() : 0);
		 result = 31 * result + (res != null ? res.hashCode() : 0);
		 result = 31 * result + (resCode != null ? resCode.hashCode() : 0);
		 result = 31 * result + (routeCollectionList != null ? routeCollectionList.hashCode() : 0);
		 return result;
	 }

	 @Override
	 public String toString() {
		 return "RouteCollectionResponse("
						+ "msg=" + msg
						+ ", res=" + res
						+ ", resCode=" + resCode
						+ ", routeCollectionList=" + routeCollectionList
						+ ")";
	 }
}
