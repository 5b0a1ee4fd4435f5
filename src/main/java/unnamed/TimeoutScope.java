/*
 * Maintains a restartable deadline for a coroutine scope. deadlineMillis holds the absolute end
 * time in wall-clock milliseconds and stays null until a timeout is set. timeoutJob holds the job
 * that waits for that deadline. startTimeout never moves the deadline later: it launches a new
 * TimeoutBlock and cancels the job it replaces.
 */
package unnamed;

import androidx.glance.session.TimeoutCancellationException;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class TimeoutScope implements CoroutineScope {
    public final WallClock clock;
    public final CoroutineScope timeoutScope;
    public final Function2 block;
    public final AtomicReference timeoutJob;
    public final CoroutineScope scope;
    public final AtomicReference deadlineMillis;

    public TimeoutScope(CoroutineScope scope, WallClock clock, CoroutineScope timeoutScope, Function2 block, AtomicReference timeoutJob) {
        this.clock = clock;
        this.timeoutScope = timeoutScope;
        this.block = block;
        this.timeoutJob = timeoutJob;
        this.scope = scope;
        this.deadlineMillis = new AtomicReference<>(null);
    }

    /**
     * Returns INFINITE while no deadline is set. Otherwise it returns the deadline minus the
     * current wall time, which is negative once the deadline has passed.
     */
    public final long getRemainingTime() {
        Long deadline = (Long) this.deadlineMillis.get();
        if (deadline != null) {
            long deadlineValue = deadline;
            this.clock.getClass();
            // The time comes from System.currentTimeMillis; clock is only checked for null.
            long remainingMillis = deadlineValue - System.currentTimeMillis();
            return DurationKt.toDuration(remainingMillis, DurationUnit.MILLISECONDS);
        }
        return DurationConstants.INFINITE;
    }

    public final void startTimeout(long timeout) {
        // A timeout of 0 ms or less cancels timeoutScope at once with a
        // TimeoutCancellationException carrying the block's hash code, and no job is launched.
        if (DurationConstants.toMillis(timeout) <= 0L) {
            int hashCode = this.block.hashCode();
            TimeoutCancellationException exception = new TimeoutCancellationException("Timed out immediately", hashCode);
            AppUtils2.cancelScope(this.timeoutScope, exception);
            return;
        }
        // only restart when the new timeout ends no later than the current one
        if (DurationConstants.compare(getRemainingTime(), timeout) >= 0) {
            this.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // Example: with 10 s remaining, a new 5 s timeout sets the deadline 5 s from now,
            // while with 3 s remaining a new 5 s timeout changes nothing. Before any deadline
            // exists the remaining time is INFINITE, so the first positive timeout always starts.
            Long deadline = DurationConstants.toMillis(timeout) + currentTimeMillis;
            this.deadlineMillis.set(deadline);
            WallClock clock = this.clock;
            CoroutineScope timeoutScope = this.timeoutScope;
            Function2 block = this.block;
            Job job = CoroutineLauncher.launch(timeoutScope, null, null, new TimeoutBlock(this, clock, timeoutScope, block, null, (byte) 13), 3);
            // getAndSet stores the new job before the old one is cancelled, so timeoutJob always
            // refers to the newest timer.
            Job previous = (Job) this.timeoutJob.getAndSet(job);
            if (previous != null) {
                previous.cancel(null);
            }
        }
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }
}
