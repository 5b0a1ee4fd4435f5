/*
 * Binder stub that handles only transaction code 1: it reads one int from the parcel, requires the
 * parcel to be fully read, and then hands the int to the wrapped pj9 callback.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class BillingOverrideCallbackStub extends t29 {

    public final pj9 callback;

    public BillingOverrideCallbackStub(pj9 callback) {
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback",
                (byte) 2);
        this.callback = callback;
    }

    @Override
    public final boolean q(Parcel data, int i) {
        // Any other transaction code returns false and leaves the parcel untouched, so the caller
        // treats it as not handled here.
        if (i == 1) {
            int readInt = data.readInt();
            int unused = e69.a;
            int dataAvail = data.dataAvail();
            // The transaction must consume the whole parcel
            if (dataAvail > 0) {
                throw new BadParcelableException(vn7.l(dataAvail, "Parcel data not fully consumed, unread size: "));
            }
            this.callback.a(readInt);
            return true;
        }
        return false;
    }
}
