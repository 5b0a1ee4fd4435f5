/*
 * ScheduledExecutorService that wraps each submitted command in a task object before forwarding it
 * to the wrapped service. It returns a ScheduledTaskFuture that combines the wrapper with the
 * delegate's own future. One-shot work goes through ListenableTask and periodic work through
 * PeriodicTask, while non-scheduling methods come from DelegatingExecutorService.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledExecutor extends DelegatingExecutorService implements ScheduledExecutorService {
    /**
     * Kept with its scheduled type so the schedule methods can call the delegate without casting.
     */
    public final ScheduledExecutorService delegate2;

    public DelegatingScheduledExecutor(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate2 = delegate;
    }

    @Override
    public final ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit) {
        // The Runnable is turned into a Callable that yields null, so both one-shot overloads
        // share the ListenableTask path.
        ListenableTask task = new ListenableTask(Executors.callable(command, null));
        return new ScheduledTaskFuture(task, this.delegate2.schedule(task, delay, unit));
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        PeriodicTask task = new PeriodicTask(command);
        return new ScheduledTaskFuture(task, this.delegate2.scheduleAtFixedRate(task, initialDelay, period, unit));
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long period, TimeUnit unit) {
        PeriodicTask task = new PeriodicTask(command);
        return new ScheduledTaskFuture(task, this.delegate2.scheduleWithFixedDelay(task, initialDelay, period, unit));
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        ListenableTask task = new ListenableTask(callable);
        return new ScheduledTaskFuture(task, this.delegate2.schedule(task, delay, unit));
    }
}
