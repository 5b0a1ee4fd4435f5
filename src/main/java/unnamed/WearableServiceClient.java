/*
 * Wraps an IBinder as a proxy that uses the IWearableService interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class WearableServiceClient extends ServiceBinderProxy {
    public WearableServiceClient(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.wearable.internal.IWearableService", (byte) 2);
    }
}
