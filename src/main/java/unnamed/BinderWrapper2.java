/*
 * Wraps a settable IBinder as an IInterface; asBinder returns the field, which stays null until
 * assigned.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderWrapper2 implements IInterface {
    public IBinder binder;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
