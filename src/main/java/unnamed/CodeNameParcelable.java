/*
 * Parcelable carrying a version code and a name. writeToParcel frames both inside an object
 * header: the int goes in as field 2 with a size of 4, and the string as field 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CodeNameParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<CodeNameParcelable> CREATOR = new ParcelableCreator((byte) 10);

    public final int versionCode;
    public final String name;

    public CodeNameParcelable(int versionCode, String name) {
        this.versionCode = versionCode;
        this.name = name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field must be written between this call and finishObjectHeader. That call closes
        // the object using the position returned here.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeStringField(parcel, 3, this.name);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
