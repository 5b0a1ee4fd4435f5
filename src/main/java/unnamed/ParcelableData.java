/*
 * Parcelable with no fields. writeToParcel emits only an object header with id 20293 and closes it
 * at once. CREATOR comes from ParcelCreator variant 6.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableData extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableData> CREATOR = new ParcelCreator((byte) 6);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Throws NullPointerException if dest is null.
        dest.getClass();
        int beginObjectHeader = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }
}
