/*
 * A parcelable value of one int and two booleans, written as three int fields, each after a
 * ParcelWriter header carrying its number 2, 3 or 4; CREATOR rebuilds instances through
 * ParcelableCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlags extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableFlags> CREATOR = new ParcelableCreator((byte)2);
    public final int count;
    public final boolean isEnabled;
    public final boolean isVisible;

    public ParcelableFlags(final int count, final boolean isEnabled, final boolean isVisible) {
        this.count = count;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The value from beginObjectHeader is handed to finishObjectHeader, so every field write
        // sits between those two calls.
        final int q = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeHeader(parcel, 3, 4);
        // Booleans go out as ints, 1 for true and 0 for false.
        parcel.writeInt((int)(this.isEnabled ? 1 : 0));
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt((int)(this.isVisible ? 1 : 0));
        ParcelWriter.finishObjectHeader(parcel, q);
    }
}
