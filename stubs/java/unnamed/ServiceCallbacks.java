// Stand-in for an R8-renamed internal of play-services-wearable (the callback binder a listener
// registration is answered on), which merged program code builds under this name.
package unnamed;

import android.os.Binder;
import android.os.Parcel;

public class ServiceCallbacks extends Binder {
    /** Every answer is acknowledged; the registration's outcome is not read. */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
