/*
 * Adapts a TaskRunner to java.util.concurrent.Executor: each command passed to execute is handed
 * unchanged to the runner's submit method.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DelegatingExecutor implements Executor {
    public final byte kind;
    public final TaskRunner delegate;

    public DelegatingExecutor(TaskRunner delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable command) {
        this.delegate.submit(command);
    }
}
