// Stand-in for R8-renamed internals of androidx.room (not served under this name): only the shape its callers use.
package unnamed;

import androidx.room.RoomDatabase;

/** The context transactions of a database run in. */
public final class TransactionUtils {
    private TransactionUtils() {
    }

    public static Object transactionContext(RoomDatabase database, boolean write, Object continuation) {
        throw new UnsupportedOperationException("androidx.room internal");
    }
}
