/*
 * Parcelable sign-in result that holds an id plus a phone number, names, a profile picture Uri, a
 * password, a Google ID token and a d76 public-key credential. The constructor passes the id
 * through bq4.h before storing any field. equals and hashCode both cover all nine fields, and
 * writeToParcel writes them as numbered fields 1 to 9 inside one wrapped block. CREATOR is a w49
 * built with 2.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class SignInCredential extends x2 {

    public static final Parcelable.Creator<SignInCredential> CREATOR =
            new w49((byte) 2);

    public final String id;
    public final String phoneNumber;
    public final String familyName;
    public final String googleIdToken;
    public final String password;
    public final String displayName;
    public final String givenName;
    public final Uri profilePictureUri;
    public final d76 publicKeyCredential;

    /**
     * The arguments follow parcel field numbers 1 to 9, not the order in which the fields are
     * declared above, so callers must follow this list.
     */
    public SignInCredential(
            String encodedId,
            String phone,
            String displayName,
            String givenName,
            Uri profileUri,
            String familyName,
            String password,
            String idToken,
            d76 credential
    ) {
        bq4.h(encodedId);
        this.id = encodedId;
        this.phoneNumber = phone;
        this.displayName = displayName;
        this.givenName = givenName;
        this.profilePictureUri = profileUri;
        this.familyName = familyName;
        this.password = password;
        this.googleIdToken = idToken;
        this.publicKeyCredential = credential;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SignInCredential))
            return false;
        SignInCredential other = (SignInCredential) obj;
        return yn4.o(this.id, other.id) &&
                yn4.o(this.phoneNumber, other.phoneNumber) &&
                yn4.o(this.displayName, other.displayName) &&
                yn4.o(this.givenName, other.givenName) &&
                yn4.o(this.profilePictureUri, other.profilePictureUri) &&
                yn4.o(this.familyName, other.familyName) &&
                yn4.o(this.password, other.password) &&
                yn4.o(this.googleIdToken, other.googleIdToken) &&
                yn4.o(this.publicKeyCredential, other.publicKeyCredential);
    }

    @Override
    public final int hashCode() {
        // Hashes the same nine fields that equals compares, which keeps the two consistent.
        return Arrays.hashCode(new Object[]{
                this.id,
                this.phoneNumber,
                this.displayName,
                this.givenName,
                this.profilePictureUri,
                this.familyName,
                this.password,
                this.googleIdToken,
                this.publicKeyCredential
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // ao4.Q opens a block with the constant 20293 and returns a token that ao4.R needs to
        // close it, so every field write must sit between those two calls.
        int token = ao4.Q(parcel, 20293);
        ao4.J(parcel, 1, this.id);
        ao4.J(parcel, 2, this.phoneNumber);
        ao4.J(parcel, 3, this.displayName);
        ao4.J(parcel, 4, this.givenName);
        // The Uri and the d76 value go through ao4.I with the caller's flags, while the strings go
        // through ao4.J.
        ao4.I(parcel, 5, this.profilePictureUri, flags);
        ao4.J(parcel, 6, this.familyName);
        ao4.J(parcel, 7, this.password);
        ao4.J(parcel, 8, this.googleIdToken);
        ao4.I(parcel, 9, this.publicKeyCredential, flags);
        ao4.R(parcel, token);
    }
}
