// Stand-in for R8-renamed internals of androidx.room (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.jvm.functions.Function2;

/** The block that syncs a host's observed tables. */
public final class SyncTablesBlock implements Function2<Object, Object, Object> {
    public SyncTablesBlock(TableObserverHost host, Object completion, int kind) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("androidx.room internal");
    }
}
