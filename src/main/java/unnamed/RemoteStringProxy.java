/*
 * Client side of a Binder callback: sendStringArray writes the RemoteStringCallback descriptor and
 * the array, then sends them through mRemote, which must be set first.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteStringProxy implements RemoteStringCallback {
    public IBinder mRemote;

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }

    @Override
    public final void sendStringArray(String[] values) throws RemoteException {
        Parcel parcel = Parcel.obtain();

        try {
            parcel.writeInterfaceToken(RemoteStringCallback.DESCRIPTOR);
            parcel.writeStringArray(values);
            // One-way transaction without a reply parcel.
            this.mRemote.transact(1, parcel, null, 1);
        } finally {
            // Runs even if transact throws, returning the parcel to the pool.
            parcel.recycle();
        }
    }
}
