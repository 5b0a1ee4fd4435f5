/*
 * Static wrappers around SharedMemory: they create a region, map it read-only or read-write,
 * change its protection, write it to a Parcel and cast objects to it. One more wrapper makes an
 * AutofillManager visibility call. Platform ErrnoException is rethrown unchanged but without a
 * checked declaration, so callers receive it as an unchecked throw.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SharedMemory;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.view.View;
import android.view.autofill.AutofillManager;

import java.io.Closeable;
import java.nio.ByteBuffer;

public abstract class MemoryHelper {
    public static SharedMemory createSharedMemory(int size) {
        try {
            // Every region gets the same debug name; the platform rejects a size of zero or less.
            return SharedMemory.create("ProtoParcelable", size);
        } catch (ErrnoException e) {
            // rethrowUnchecked itself always throws; the throw keyword here only tells the
            // compiler that the method ends at this point.
            throw rethrowUnchecked(e);
        }
    }

    public static SharedMemory asSharedMemoryFromCloseable(Closeable closeable) {
        return (SharedMemory) closeable;
    }

    public static void protectReadOnly(SharedMemory memory) {
        // Protection can only be narrowed, so after PROT_READ the region can no longer be mapped
        // read-write.
        memory.setProtect(OsConstants.PROT_READ);
    }

    public static ByteBuffer mapReadOnlyBuffer(SharedMemory memory) {
        try {
            return memory.mapReadOnly();
        } catch (ErrnoException e) {
            throw rethrowUnchecked(e);
        }
    }

    public static ByteBuffer mapReadWriteBuffer(SharedMemory memory) {
        try {
            return memory.mapReadWrite();
        } catch (ErrnoException e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * The platform also allows protection to be narrowed here and never widened again.
     */
    public static void setProtection(SharedMemory memory, int protection) {
        memory.setProtect(protection);
    }

    public static void writeMemoryToParcel(SharedMemory memory, Parcel parcel, int flags) {
        memory.writeToParcel(parcel, flags);
    }

    public static Parcelable.Creator getCreator() {
        return SharedMemory.CREATOR;
    }

    public static SharedMemory asSharedMemory(Object object) {
        return (SharedMemory) object;
    }

    public static void notifyViewVisibility(AutofillManager manager, View view, int viewId, boolean visible) {
        manager.notifyViewVisibilityChanged(view, viewId, visible);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at run time, so the original exception propagates
        // with its own type.
        throw (T) thrown;
    }
}
