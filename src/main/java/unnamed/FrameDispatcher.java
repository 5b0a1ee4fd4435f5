/*
 * Coroutine dispatcher that queues runnables under a lock and runs them in batches. dispatch
 * appends a task. When no drain is scheduled, it sets scheduled and posts the same frame callback
 * to the handler, and also to the choreographer if no frame callback is pending. drainQueue runs
 * queued tasks one at a time until it finds the queue empty, then clears scheduled so the next
 * dispatch schedules again.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;
import kotlinx.coroutines.CoroutineDispatcher;

public final class FrameDispatcher extends CoroutineDispatcher {
    public static final LazyValue SCHEDULER_FACTORY = new LazyValue(new SchedulerFactory((byte) 6));
    public static final FrameScheduler DEFAULT_FRAME_SCHEDULER = new FrameScheduler((byte) 0);
    public final Choreographer choreographer;
    public final Handler handler;
    public ArrayList pendingA;
    public ArrayList pendingB;
    public final FrameRunnable frameCallback;
    public final Object lock = new Object();
    public final TaskDeque taskQueue = new TaskDeque();
    public final FrameSyncSource runnableTask;
    public boolean scheduled;
    public boolean frameScheduled;

    public FrameDispatcher(Choreographer choreographer2, Handler handler2) {
        this.choreographer = choreographer2;
        this.handler = handler2;
        this.pendingA = new ArrayList();
        this.pendingB = new ArrayList();
        this.frameCallback = new FrameRunnable(this);
        this.runnableTask = new FrameSyncSource(choreographer2, this);
    }

    @Override
    public final void dispatch(ContextElement contextElement, Runnable runnable) {
        // The queue and both flags are shared with drainQueue, so both methods touch them only
        // while holding lock.
        synchronized (this.lock) {
            this.taskQueue.addLast(runnable);
            if (!this.scheduled) {
                this.scheduled = true;
                this.handler.post(this.frameCallback);
                if (!this.frameScheduled) {
                    this.frameScheduled = true;
                    this.choreographer.postFrameCallback(this.frameCallback);
                }
            }
        }
    }

    public final void drainQueue() {
        Runnable runnable;
        boolean hasMore;
        do {
            synchronized (this.lock) {
                TaskDeque taskDeque = this.taskQueue;
                runnable = null;
                if (!taskDeque.isEmpty()) {
                    runnable = (Runnable) taskDeque.removeFirst();
                }
            }
            // Each task runs outside the lock, so it can dispatch more work without blocking on
            // lock. The next task is taken under the lock.
            while (runnable != null) {
                runnable.run();
                synchronized (this.lock) {
                    TaskDeque taskDeque2 = this.taskQueue;
                    runnable = null;
                    if (!taskDeque2.isEmpty()) {
                        runnable = (Runnable) taskDeque2.removeFirst();
                    }
                }
            }
            // scheduled is cleared only when the queue is seen empty under the lock. A task added
            // after the inner loop ends triggers another outer pass instead of being left behind.
            synchronized (this.lock) {
                if (this.taskQueue.isEmpty()) {
                    hasMore = false;
                    this.scheduled = false;
                } else {
                    hasMore = true;
                }
            }
        } while (hasMore);
    }
}
