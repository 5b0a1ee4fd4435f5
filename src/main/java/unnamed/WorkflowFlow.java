package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlinx.coroutines.Job;

/**
 * A handle on an observation (kind tags where it was made): close() ends it by closing or
 * cancelling what it wraps.
 */
public final class WorkflowFlow implements AutoCloseable {
    public final Object source;
    public final byte kind;

    public WorkflowFlow(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    public WorkflowFlow(Object source, int kind) {
        this(source, (byte) kind);
    }

    @Override
    public void close() {
        Object source = this.source;
        if (source instanceof Job) {
            ((Job) source).cancel(null);
        } else if (source instanceof Disposable) {
            ((Disposable) source).dispose();
        } else if (source instanceof AutoCloseable) {
            try {
                ((AutoCloseable) source).close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
