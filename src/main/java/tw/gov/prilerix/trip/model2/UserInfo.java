/*
 * Immutable profile of a signed-in user: a numeric id, a token, a display name, an email, a
 * picture, an external userId string and a login type, all under their annotated JSON keys. Only
 * token must be non-null. The masked constructor can force the four optional text fields to null
 * before delegating. Every field has a getter, and equals and hashCode cover all seven fields.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

public final class UserInfo {

    @SerializedName("id")
    private final int id;

    @SerializedName("token")
    private final String token;

    @SerializedName("name")
    private final String name;

    @SerializedName("email")
    private final String email;

    @SerializedName("userPicture")
    private final String userPicture;

    @SerializedName("userId")
    private final String userId;

    @SerializedName("loginType")
    private final int loginType;

    /**
     * token is checked before assignment, so a null token throws and no instance is made. name,
     * email, userPicture and userId may be null.
     */
    public UserInfo(int id, String token, String name, String email, String userPicture, String userId, int loginType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(token, "token");
        this.id = id;
        this.token = token;
        this.name = name;
        this.email = email;
        this.userPicture = userPicture;
        this.userId = userId;
        this.loginType = loginType;
    }

    // Arguments whose bit is set in mask fall back to their default value.
    public UserInfo(int id, String token, String name, String email, String userPicture, String userId, int loginType, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 4 sets name to null, 8 sets email to null, 16 sets userPicture to null and 32 sets
        // userId to null. No other bit is read, so id, token and loginType always come from the
        // arguments. Mask 12, for instance, drops name and email but keeps the picture and userId.
        this(id, token, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? null : email, (mask & 16) != 0 ? null : userPicture, (mask & 32) != 0 ? null : userId, loginType);
    }

    public final String getEmail() {
        return this.email;
    }

    public final int getId() {
        return this.id;
    }

    public final int getLoginType() {
        return this.loginType;
    }

    public final String getName() {
        return this.name;
    }

    public final String getToken() {
        return this.token;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserInfo) {
                UserInfo userInfo = (UserInfo) other;
                if (this.id == userInfo.id && kotlin.jvm.internal.Intrinsics.areEqual(this.token, userInfo.token) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, userInfo.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.email, userInfo.email) && kotlin.jvm.internal.Intrinsics.areEqual(this.userPicture, userInfo.userPicture) && kotlin.jvm.internal.Intrinsics.areEqual(this.userId, userInfo.userId)) {
                    // loginType is compared by value; a mismatch here or in any field above
                    // returns false.
                    if ((this.loginType == userInfo.loginType ? 1 : 0) != 0) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserPicture() {
        return this.userPicture;
    }

    @Override
    public int hashCode() {
        // Unlike the other models, this fold ends with a primitive: loginType is added after the
        // last multiply. With id=1, loginType=2 and every string hashing to 0, the steps give 31,
        // 961, 29791, 923521 and 28629151, then 28629151*31+2 = 887503683.
        int idPart = this.id * 31;
        String token = this.token;
        int result = 0;
        int afterToken = (idPart + (token != null ? token.hashCode() : 0)) * 31;
        String name = this.name;
        int afterName = (afterToken + (name != null ? name.hashCode() : 0)) * 31;
        String email = this.email;
        int afterEmail = (afterName + (email != null ? email.hashCode() : 0)) * 31;
        String userPicture = this.userPicture;
        int afterUserPicture = (afterEmail + (userPicture != null ? userPicture.hashCode() : 0)) * 31;
        String userId = this.userId;
        if (userId != null) {
            result = userId.hashCode();
        }
        return ((afterUserPicture + result) * 31) + this.loginType;
    }

    @Override
    public String toString() {
        return "UserInfo(id=" + this.id + ", token=" + this.token + ", name=" + this.name + ", email=" + this.email + ", userPicture=" + this.userPicture + ", userId=" + this.userId + ", loginType=" + this.loginType + ")";
    }
}
