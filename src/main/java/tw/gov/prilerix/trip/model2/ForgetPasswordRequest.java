/*
 * Immutable JSON request body carrying only an email address. Gson writes the field under the key
 * email, and with Gson's default settings a null email is left out of the output entirely.
 */
package tw.gov.prilerix.trip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordRequest {
    @SerializedName("email")
    private final String email;

    public ForgetPasswordRequest(String email) {
        this.email = email;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ForgetPasswordRequest) {
                ForgetPasswordRequest that = (ForgetPasswordRequest)other;
                if (Intrinsics.areEqual(this.email, that.email)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // With a single field the hash is just the email's hash, or 0 when the email is null.
        String value = this.email;
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ForgetPasswordRequest(email=" + this.email + ")";
    }
}
