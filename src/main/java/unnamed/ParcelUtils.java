/*
 * Reads an optional Bundle from a parcel that holds an int presence flag followed, when the flag
 * is non-zero, by the bundle itself.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelUtils {

    public static final int NONE;
    static {
        NONE = 0;
        ParcelUtils.class.getClassLoader();
    }

    public static Parcelable readBundle(Parcel src) {
        Object creator = Bundle.CREATOR;
        // Any non-zero flag means a bundle follows; 0 returns null without reading further.
        boolean isNotNull = (src.readInt() != 0);
        Bundle bundle = null;
        if (isNotNull) {
            bundle = (Bundle) ((Parcelable.Creator) creator).createFromParcel(src);
        }
        return bundle;
    }
}
