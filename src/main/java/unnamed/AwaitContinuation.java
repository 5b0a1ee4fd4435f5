/*
 * A cancellable continuation that waits on a job. When its parent is cancelled, it reports the
 * job's own failure if the job has one.
 */
package unnamed;

public final class AwaitContinuation extends CancellableContinuationBase {
    public final ParentJob job;

    public AwaitContinuation(final Continuation continuation, final ParentJob job) {
        super(1, continuation);
        this.job = job;
    }

    @Override
    public final String braFeatureConfig() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable cancellationCause(final ParentJob parent) {
        // Checks in order: first the root cause of a job in a completion state, then the cause of
        // a failed job, and finally the parent's cancellation exception.
        final Object state = this.job.getState();
        if (state instanceof CompletionState) {
            final Throwable rootCause = ((CompletionState) state).getRootCause();
            if (rootCause != null) {
                return rootCause;
            }
        }
        if (state instanceof FailedState) {
            return ((FailedState) state).cause;
        }
        return parent.getCancellationException();
    }
}
