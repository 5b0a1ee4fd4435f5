/*
 * Wraps an IBinder as a proxy for the wearable listener interface and passes that interface's
 * descriptor to the BinderProxy base.
 */
package unnamed;

import android.os.IBinder;

public final class WearableListenerProxy extends BinderProxy implements ResultCallbacks {
    public WearableListenerProxy(IBinder internalBinder) {
        super(internalBinder, "com.google.android.gms.wearable.internal.IWearableListener", (byte) 2);
    }
}
