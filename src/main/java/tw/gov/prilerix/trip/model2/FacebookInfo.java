/*
 * Immutable value holding a user's name, email, picture reference and user id as four strings, set
 * once by the constructor and read through getters. equals and hashCode both use all four fields
 * in constructor order, treating two nulls as equal and hashing a null to 0, so equal instances
 * behave alike as map keys or set members.
 */
package tw.gov.prilerix.trip.model2;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookInfo {
    private final String name;
    private final String email;
    private final String userPicture;
    private final String userId;

    public FacebookInfo(String name, String email, String userPicture, String userId) {
        this.name = name;
        this.email = email;
        this.userPicture = userPicture;
        this.userId = userId;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserPicture() {
        return this.userPicture;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FacebookInfo) {
                FacebookInfo that = (FacebookInfo)other;
                if (Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.email, that.email) && Intrinsics.areEqual(this.userPicture, that.userPicture) && Intrinsics.areEqual(this.userId, that.userId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Example: with every field null the result is 0, and with only name set to a string whose
     * hash is h the result is h * 31 * 31 * 31.
     */
    @Override
    public int hashCode() {
        int result = this.name != null ? this.name.hashCode() : 0;
        result = result * 31 + (this.email != null ? this.email.hashCode() : 0);
        result = result * 31 + (this.userPicture != null ? this.userPicture.hashCode() : 0);
        result = result * 31 + (this.userId != null ? this.userId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FacebookInfo(name=" + this.name + ", email=" + this.email + ", userPicture=" + this.userPicture + ", userId=" + this.userId + ")";
    }
}
