/*
 * Gson-populated signup reply holding a message and two integer codes; the shown code never
 * assigns the fields, so they stay null unless deserialization sets them.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class SignupResponse {

	@SerializedName("msg")
	private String msg;
	@SerializedName("res")
	private Integer res;
	/**
	 * Has no getter, so it is read only through equals, hashCode and toString.
	 */
	@SerializedName("resCode")
	private Integer resCode;

	public final String getMsg() {
		return this.msg;
	}

	public final Integer getRes() {
		return this.res;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof SignupResponse)) {
			return false;
		}
		SignupResponse other = (SignupResponse) o;
		return Objects.equals(msg, other.msg) && Objects.equals(res, other.res) && Objects.equals(resCode, other.resCode);
	}

	@Override
	public int hashCode() {
		// With msg null, res 1 and resCode 2, the hash is (0 * 31 + 1) * 31 + 2 = 33.
		int result = Objects.hashCode(msg);
		result = result * 31 + Objects.hashCode(res);
		result = result * 31 + Objects.hashCode(resCode);
		return result;
	}

	@Override
	public String toString() {
		return "SignupResponse(msg=" + msg + ", res=" + res + ", resCode=" + resCode + ")";
	}

}
