/*
 * A Parcelable pair of an int code and an AppTheme, written as an object header with numbered
 * fields and read back through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.AppTheme;

public final class ParcelableCode extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableCode> CREATOR = new ParcelableCodeCreator((byte) 25);
    public final int code;
    public final AppTheme theme;

    public ParcelableCode(int code, AppTheme theme) {
        this.code = code;
        this.theme = theme;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 2 is the int, with size 4, and field 3 is the theme; the returned start position
        // must be passed to finishObjectHeader to close the object.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeParcelable(parcel, 3, this.theme, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
