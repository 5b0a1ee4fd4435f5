/*
 * Links a child node to a parent job. Cancellation reported by a child is forwarded to job()'s
 * handleChildCancel. When this node itself is cancelled, it removes job() from parentJob.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class ChildJobNode extends JobNode implements ChildHandle {
    public final CancellableContinuation2 parentJob;

    public ChildJobNode(CancellableContinuation2 cancellableContinuation2) {
        this.parentJob = cancellableContinuation2;
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return job().handleChildCancel(th);
    }

    @Override
    public final Job getParent() {
        return job();
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void onCancellation(Throwable th) {
        // Detaching here keeps parentJob from holding on to a cancelled child.
        this.parentJob.removeChild(job());
    }
}
