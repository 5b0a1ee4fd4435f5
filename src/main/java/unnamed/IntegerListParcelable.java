/*
 * Parcelable that carries an int code and a list, written field by field through ParcelWriter and
 * read back by the shared ParcelCreator selected with tag 11.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class IntegerListParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntegerListParcelable> CREATOR = new ParcelCreator((byte) 11);

    public final int code;
    public List items;

    public IntegerListParcelable(int code, List items) {
        this.code = code;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position must be handed to finishObjectHeader after the last field is
        // written, so every field write stays between these two calls.
        int position = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1's header is written by hand and must be followed directly by its value, so the
        // header and the writeInt below change together.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(code);
        ParcelWriter.writeList(parcel, 2, items);
        ParcelWriter.finishObjectHeader(parcel, position);
    }
}
