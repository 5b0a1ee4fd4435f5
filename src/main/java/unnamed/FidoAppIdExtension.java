/*
 * An immutable parcelable holding one non-null app id string. Equality, hashing and toString all
 * derive from that string, and writeToParcel stores it as field 2 inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

// FIDO AppID extension holding a single app id.
public final class FidoAppIdExtension extends AbstractParcelable {
    public static final Parcelable.Creator<FidoAppIdExtension> CREATOR = new AppIdCreator((byte) 7);

    public final String appId;

    public FidoAppIdExtension(String appId) {
        // Rejecting null here lets equals and hashCode dereference appId without checks.
        Preconditions.checkNotNull(appId);
        this.appId = appId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FidoAppIdExtension)) {
            return false;
        }
        FidoAppIdExtension that = (FidoAppIdExtension) other;
        return this.appId.equals(that.appId);
    }

    @Override
    public int hashCode() {
        // Hashing a one-element array keeps hashCode consistent with equals, which compares only
        // appId.
        return Arrays.hashCode(new Object[]{this.appId});
    }

    @Override
    public String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("FidoAppIdExtension{appid='"), this.appId, "'}");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.appId);
        ParcelWriter.finishHeader(parcel, header);
    }
}
