/*
 * Holds deferred Function0 tasks behind a lock. close marks the queue closed, runs each pending
 * task once and then clears the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class PendingTaskQueue {
    public final Executor executor;
    public boolean isClosed;
    public final Object lock = new Object();
    public final ArrayList pending;

    public PendingTaskQueue(Executor executor, QueueCallback doNothingListener) {
        Objects.requireNonNull(executor);
        this.executor = executor;
        this.pending = new ArrayList();
    }

    public final void close() {
        synchronized (this.lock) {
            this.isClosed = true;
            // Tasks run in list order while the lock is held, so other code that synchronizes on
            // the same lock waits until every task has finished.
            Iterator it = this.pending.iterator();
            while (it.hasNext()) {
                ((Function0) it.next()).invoke();
            }
            this.pending.clear();
        }
    }
}
