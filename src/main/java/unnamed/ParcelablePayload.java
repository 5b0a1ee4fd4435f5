/*
 * Parcelable holder of an int count and a payload object. It is written as a headered parcel, with
 * the count in field 1 and the payload in field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelablePayload> CREATOR = new ParcelableCreator((byte) 11);
    public final int count;
    public final PayloadData payload;

    public ParcelablePayload(int i, PayloadData payloadData) {
        this.count = i;
        this.payload = payloadData;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        int i2 = this.count;
        // Field 1 is declared as 4 bytes, which matches the single int written next.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(i2);
        ParcelWriter.writeParcelable(parcel, 2, this.payload, i);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
