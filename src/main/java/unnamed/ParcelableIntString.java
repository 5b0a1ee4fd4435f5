/*
 * Parcelable pair of an int code and a string name, written as numbered fields inside a
 * header-delimited block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntString extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableIntString> CREATOR = new ParcelableCreator((byte) 19);
    public final int code;
    public final String name;

    public ParcelableIntString(int i, String str) {
        this.code = i;
        this.name = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishHeader needs the position returned by beginHeader to close the block. code is
        // written under field 2 and name under field 3.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeString(parcel, 3, this.name);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
