/*
 * Collects AutoCloseables in insertion order under a lock. Once `closed` is set, new ones are
 * closed immediately instead of being stored.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.Unit;

public final class CloseableRegistry {

    public final LockHolder lock = new LockHolder((byte) 0x17);

    public final LinkedHashMap entries = new LinkedHashMap();

    public final LinkedHashSet closeables = new LinkedHashSet();

    /**
     * Volatile so addCloseable can read it without holding the lock.
     */
    public volatile boolean closed;

    /**
     * A null argument is ignored, and an exception from closing is reported rather than thrown.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                StringConcatKt.v(closeable);
            } catch (Exception e) {
                ErrorReporter.n(e);
            }
        }
    }

    public final void addCloseable(AutoCloseable autoCloseable) {
        if (closed) {
            closeQuietly(autoCloseable);
        } else {
            // The closed check happens before the lock is taken.
            synchronized (lock) {
                closeables.add(autoCloseable);
                Unit unit = Unit.INSTANCE;
            }
        }
    }
}
