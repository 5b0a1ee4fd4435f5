/*
 * Immutable value holding a presence flag, a byte array and a label, with content-based equality
 * and parcel serialization through ParcelWriter field headers. The constructor requires non-null
 * bytes and label only when present is true. equals and hashCode compare the array by content, so
 * two instances holding equal bytes match.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public final class ByteArrayWithLabel extends SafeParcelableBase {
    public static final Parcelable.Creator<ByteArrayWithLabel> CREATOR = new ParcelCreator((byte) 27);
    public final boolean present;
    public final byte[] bytes;
    public final String label;

    /**
     * When present is false, bytes and label may be null; equals and hashCode handle nulls through
     * Arrays and Objects.
     */
    public ByteArrayWithLabel(boolean present, byte[] bytes, String label) {
        if (present) {
            Checks.checkNotNull(bytes);
            Checks.checkNotNull(label);
        }
        this.present = present;
        this.bytes = bytes;
        this.label = label;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ByteArrayWithLabel)) {
            return false;
        }
        ByteArrayWithLabel byteArrayWithLabel = (ByteArrayWithLabel) obj;
        return this.present == byteArrayWithLabel.present && Arrays.equals(this.bytes, byteArrayWithLabel.bytes) && Objects.equals(this.label, byteArrayWithLabel.label);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return (Objects.hash(Boolean.valueOf(this.present), this.label) * 31) + Arrays.hashCode(this.bytes);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 is written by hand: a header declaring four bytes, then the boolean as the int 0
        // or 1.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.present ? 1 : 0);
        ParcelWriter.writeByteArray(parcel, 2, this.bytes);
        ParcelWriter.writeString(parcel, 3, this.label);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
