/*
 * Parcelable holding one string, written as field 1 inside an object header; CREATOR is a shared
 * ParcelCreator built with byte 16.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableString extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableString> CREATOR = new ParcelCreator((byte) 16);
    public final String value;

    public ParcelableString(String strValue) {
        this.value = strValue;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here must be handed to finishObjectHeader once all fields are
        // written.
        int headerStart = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.value);
        ParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
