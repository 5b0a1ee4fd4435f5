/*
 * Parcelable holding a string and a flag; when the flag is set, the string is checked by
 * Checks.checkString at construction. equals and hashCode compare both the flag and the string,
 * and writeToParcel writes both inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class NullableStringParcel extends AbstractParcelable {
    public static final Parcelable.Creator<NullableStringParcel> CREATOR = new ParcelCreator((byte) 26);
    public final boolean checkNotNull;
    public final String value;

    public NullableStringParcel(String str, boolean checkNotNull) {
        if (checkNotNull) {
            Checks.checkString(str);
        }
        this.checkNotNull = checkNotNull;
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullableStringParcel)) {
            return false;
        }
        NullableStringParcel nullableStringParcel = (NullableStringParcel) obj;
        if (this.checkNotNull == nullableStringParcel.checkNotNull && ObjectChecks.equal(this.value, nullableStringParcel.value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the flag and the value together, consistent with equals.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.checkNotNull), this.value});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header's start position is kept so finishObjectHeader can close the object after
        // both fields; every field write must happen between these two calls.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 carries the flag as an int, 1 for true and 0 for false; field 2 carries the
        // string.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.checkNotNull ? 1 : 0);
        ParcelWriter.writeString(parcel, 2, this.value);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
