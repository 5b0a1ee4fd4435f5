// Stand-in for R8-renamed internals of play-services (the parcel writers of its binder proxies),
// which merged program code calls under this name.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    /** Read by callers only to run this class's initializer. */
    public static int initMarker;

    private ParcelHelper() {
    }

    /** A presence flag, then the value's fields. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
