// Stand-in for R8-renamed internals of Guava's AbstractFuture (its listener and waiter nodes and
// field updaters) that merged program code reads (not served under this name).
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class mq4 {
    private mq4() {
    }

    /** Sets the field of target to update when it holds expect; false when it held another value. */
    public static boolean f0(AtomicReferenceFieldUpdater updater, Object target, Object expect, Object update) {
        while (!updater.compareAndSet(target, expect, update)) {
            if (updater.get(target) != expect) {
                return false;
            }
        }
        return true;
    }
}
