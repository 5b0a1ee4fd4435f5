// Stand-in for R8-renamed internals of Guava's AbstractFuture (its listener and waiter nodes and
// field updaters) that merged program code reads (not served under this name).
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Field updaters: j a waiter's thread, k a waiter's next, l and m a future's waiters and
 * listeners, n its value.
 */
public final class m99 {
    public static final AtomicReferenceFieldUpdater j = AtomicReferenceFieldUpdater.newUpdater(p99.class, Thread.class, "thread");
    public static final AtomicReferenceFieldUpdater k = AtomicReferenceFieldUpdater.newUpdater(p99.class, p99.class, "next");
    public static final AtomicReferenceFieldUpdater l = AtomicReferenceFieldUpdater.newUpdater(wa9.class, p99.class, "waiters");
    public static final AtomicReferenceFieldUpdater m = AtomicReferenceFieldUpdater.newUpdater(wa9.class, j99.class, "listeners");
    public static final AtomicReferenceFieldUpdater n = AtomicReferenceFieldUpdater.newUpdater(wa9.class, Object.class, "value");

    private m99() {
    }
}
