/*
 * Parcelable value holding a count and a flag, written as a ParcelWriter object with one header
 * per field; CREATOR is a ParcelableCreator built with kind 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * Класс CountFlagParcelable представляет собой объект, который содержит информацию о значении "count" и флаге "enabled".
 *
 */

public final class CountFlagParcelable extends AbstractSafeParcelable {

    public static final Parcelable.Creator<CountFlagParcelable> CREATOR = new ParcelableCreator((byte) 1);
    public final int count;

    public final boolean enabled;

    public CountFlagParcelable(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerSize = ParcelWriter.beginObject(parcel, 20293);
        // Count follows header 2 and the flag follows header 3, with the flag encoded as the int 1
        // or 0; finishObject closes the object using the value beginObject returned.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(count);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(enabled ? 1 : 0);
        ParcelWriter.finishObject(parcel, headerSize);
    }
}
