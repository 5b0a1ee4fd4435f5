/*
 * Wraps an int index as a Parcelable key with value equality. Two keys are equal exactly when
 * their indices match, hashCode uses the index alone, and the parcel form is that single int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LazyIndexKey implements Parcelable {
    /**
     * CREATOR rebuilds keys from parcels; the byte selects a59's variant.
     */
    public static final Creator<LazyIndexKey> CREATOR = new a59((byte)24);

    public final int index;

    public LazyIndexKey(int index) {
        this.index = index;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the parcel holds only an int and no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof LazyIndexKey)) {
            return false;
        } else {
            LazyIndexKey that = (LazyIndexKey)obj;
            return this.index == that.index;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return StringBuilders.h("DefaultLazyKey(index=", this.index, ")");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes only the index, so the parcel is four bytes of int data.
        dest.writeInt(this.index);
    }
}
