/*
 * Parcelable holder for a non-null Bundle, written as one object header that wraps the bundle as
 * field 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends AbstractParcelable {

    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelCreator((byte)19);
    public final Bundle bundle;

    public BundleParcelable(Bundle bundle) {
        super();
        // getClass() rejects a null bundle with NullPointerException at construction.
        bundle.getClass();
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.getClass();
        // The position returned here must reach finishObjectHeader after the field is written, or
        // the header is left unfinished.
        int headerPosition = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeBundle(dest, 1, this.bundle);
        ParcelWriter.finishObjectHeader(dest, headerPosition);
    }
}
