// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

import kotlin.jvm.functions.Function0;

/** Computes values lazily under one lock. */
public final class LockingStorage {
    private final Object lock = new Object();

    /** A function that computes its value once, on the first call, and returns it afterward. */
    public Function0 createLazyValue(Function0 compute) {
        Object[] cell = new Object[1];
        boolean[] done = new boolean[1];
        return () -> {
            synchronized (lock) {
                if (!done[0]) {
                    cell[0] = compute.invoke();
                    done[0] = true;
                }
                return cell[0];
            }
        };
    }

    public Object lock() {
        return lock;
    }
}
