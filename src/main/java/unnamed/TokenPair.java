/*
 * Parcels a pair of Tokens with value equality and a hash over both fields. writeToParcel puts
 * each token's bytes, or null, into fields 1 and 2 of a header-framed block. Reading back goes
 * through the ParcelableCreator held in CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TokenPair extends AbstractParcelable {
    public static final Parcelable.Creator<TokenPair> CREATOR;
    public final Token first;
    public final Token second;

    static {
        CREATOR = new ParcelableCreator((byte) 17);
    }

    public TokenPair(Token token1, Token token2) {
        super();
        this.first = token1;
        this.second = token2;
    }

    @Override
    public final boolean equals(Object other) {
        if(!(other instanceof TokenPair)) {
            return false;
        }
        TokenPair otherPair = (TokenPair)other;
        // Equality compares the same two fields that hashCode hashes, so equal pairs hash alike.
        return ObjectUtils.equal(this.first, otherPair.first) && ObjectUtils.equal(this.second, otherPair.second);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.first, this.second});
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        Token token1 = this.first;
        ParcelWriter.writeField(parcel, 1, token1 == null ? null : token1.getBytes());
        Token token2 = this.second;
        ParcelWriter.writeField(parcel, 2, token2 == null ? null : token2.getBytes());
        ParcelWriter.finishHeader(parcel, header);
    }
}
