/*
 * Executor whose behaviour depends on a mode byte: mode 0 hands tasks to the arch IO thread
 * executor, mode 1 runs them inline, and any other mode drops them.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public final byte mode;

    public DispatchExecutor(byte b) {
        this.mode = b;
    }

    private final void discard(Runnable runnable) {
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable r) {
        switch (this.mode) {
            case 0:
                androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor().execute(r);
                return;
            case 1:
                // In mode 1 the task finishes on the calling thread before execute returns.
                r.run();
                return;
            default:
                return;
        }
    }
}
