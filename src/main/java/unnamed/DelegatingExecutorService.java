/*
 * Wraps another ExecutorService so each submitted task becomes a Guava ListenableFutureTask. The
 * inherited submit methods build the task with newTaskFor, then pass it to execute, which hands it
 * to the delegate. Lifecycle queries and shutdown calls forward to the delegate, so the wrapper
 * and the delegate share one lifecycle. close shuts the delegate down and blocks until it
 * terminates, unless the delegate is the common ForkJoinPool.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends AbstractExecutorService implements AutoCloseable, ExecutorService {

    public final ExecutorService delegate;

    public DelegatingExecutorService(ExecutorService delegate) {
        super();
        // A null delegate fails here with NullPointerException, not on the first forwarded call.
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }

    /**
     * AbstractExecutorService.submit builds its task with newTaskFor. This cast, like those in the
     * submit overrides, holds only while newTaskFor returns com.google.common.util.concurrent.ListenableFuture instances.
     */
    public final com.google.common.util.concurrent.ListenableFuture submitCallable(Callable callable) {
        return (com.google.common.util.concurrent.ListenableFuture) super.submit(callable);
    }

    @Override
    public final void close() {
        // The shared common pool is never shut down, so close returns at once for it.
        if (this.delegate != ForkJoinPool.commonPool()) {
            boolean terminated;
            // An already terminated delegate needs neither shutdown nor waiting.
            if (!(terminated = this.isTerminated())) {
                this.shutdown();
                boolean interrupted = false;

                // Waits in one-day slices and leaves only once termination is seen, so close
                // blocks for as long as running tasks take.
                while (!terminated) {
                    try {
                        terminated = this.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // The first interrupt escalates to shutdownNow; later interrupts are
                        // swallowed and waiting goes on.
                        if (!interrupted) {
                            this.shutdownNow();
                            interrupted = true;
                        }
                    }
                }

                // Restores the interrupt status that catching InterruptedException cleared, so
                // callers still see it.
                if (interrupted) {
                    Thread.currentThread()
                            .interrupt();
                }
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    /**
     * Executors.callable makes the runnable return value, e.g. submit(r, 5) gives a future whose
     * get returns 5 once r has run.
     */
    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object value) {
        return com.google.common.util.concurrent.ListenableFutureTask.create(Executors.callable(runnable, value));
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        return (com.google.common.util.concurrent.ListenableFuture) super.submit(runnable);
    }

    @Override
    public final String toString() {
        return super.toString() + "[" + this.delegate + "]";
    }

    @Override
    public final Future submit(Runnable runnable, Object result) {
        return (com.google.common.util.concurrent.ListenableFuture) super.submit(runnable, result);
    }

    @Override
    public final Future submit(Callable callable) {
        return (com.google.common.util.concurrent.ListenableFuture) super.submit(callable);
    }

    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        return com.google.common.util.concurrent.ListenableFutureTask.create(callable);
    }
}
