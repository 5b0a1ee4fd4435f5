/*
 * Parcelable whose `writeToParcel` opens a header and finishes it straight away, so no fields are
 * written between them; `CREATOR` is the `Parcelable.Creator` registered for the type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelable extends SafeParcelableBase {

    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new ParcelCreator((byte) 14);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int op = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.finishHeader(dest, op);
    }
}
