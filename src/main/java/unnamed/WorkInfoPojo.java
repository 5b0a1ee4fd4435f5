/*
 * Holds one work item's stored fields and turns them into a WorkStatus through toWorkInfo. That
 * conversion picks the first progress entry, parses id as a UUID and treats any nonzero interval
 * as periodic. It computes a next run time only for ENQUEUED work. equals, hashCode and toString
 * cover all eighteen fields in the same order, so two instances are equal only when every field
 * matches.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public final class WorkInfoPojo {

    public final WorkData output;
    public final WorkConstraints constraints;
    public final long backoffDelayDuration;
    public final RetryPolicy backoffPolicy;
    public final long initialDelay;
    /**
     * Zero means one-off; any other value, even a negative one, makes toWorkInfo build a
     * RepeatInterval.
     */
    public final long intervalDuration;
    /**
     * toWorkInfo copies these into a HashSet, so duplicate tags collapse.
     */
    public final List tags;
    public final long flexDuration;
    public final long lastEnqueueTime;
    public final long nextScheduleTimeOverride;
    /**
     * Passed through to WorkStatus and compared by equals, but not given to the next-run-time
     * calculation.
     */
    public final int generation;
    public final int runAttemptCount;
    public final int periodCount;
    public final String workerClassName;
    public final WorkState state;
    public final int stopReason;
    /**
     * toWorkInfo reads only the first entry.
     */
    public final List progress;
    public final String id;

    public WorkInfoPojo(
            final String id,
            final WorkState state,
            final WorkData output,
            final long initialDelay,
            final long intervalDuration,
            final long flexDuration,
            final WorkConstraints constraints,
            final int runAttemptCount,
            final RetryPolicy backoffPolicy,
            final long backoffDelayDuration,
            final long lastEnqueueTime,
            final int periodCount,
            final int generation,
            final long nextScheduleTimeOverride,
            final int stopReason,
            final List tags,
            final String workerClassName,
            final List progress) {
        // Only id, output and workerClassName are checked for null here. state, constraints,
        // backoffPolicy and progress are dereferenced later by hashCode, so they must be non-null
        // too.
        id.getClass();
        output.getClass();
        workerClassName.getClass();
        this.id = id;
        this.state = state;
        this.output = output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.periodCount = periodCount;
        this.generation = generation;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.stopReason = stopReason;
        this.tags = tags;
        this.workerClassName = workerClassName;
        this.progress = progress;
    }

    /**
     * Each call builds a new UUID, tag set and WorkStatus, so results are not shared between
     * calls.
     */
    public final WorkStatus toWorkInfo() {
        final List progress = this.progress;
        final WorkData progressData = !progress.isEmpty() ? (WorkData) progress.get(0) : WorkData.EMPTY;
        // Throws IllegalArgumentException if id is not a valid UUID string.
        final UUID uuid = UUID.fromString(this.id);
        uuid.getClass();
        final HashSet tagSet = new HashSet<>(this.tags);
        final long interval = this.intervalDuration;
        // Only the sign matters. For example, 900000 gives 1 and a periodic RepeatInterval with
        // flexDuration, while 0 gives 0 and no periodicity.
        final int intervalSign = interval < 0L ? -1 : interval == 0L ? 0 : 1;
        RepeatInterval periodicity;
        if (intervalSign != 0) {
            periodicity = new RepeatInterval(interval, this.flexDuration);
        } else {
            periodicity = null;
        }
        final WorkState state = this.state;
        final int attempts = this.runAttemptCount;
        final long delay = this.initialDelay;
        final WorkState enqueued = WorkState.ENQUEUED;
        long nextRunTime;
        // Work in any other state gets Long.MAX_VALUE as its next run time.
        if (state == enqueued) {
            final String tag = WorkSpecRecord.TAG;
            // Within this branch this reduces to runAttemptCount > 0; for example, 2 gives true
            // and 0 gives false.
            final boolean isBackedOff = state == enqueued && attempts > 0;
            final boolean isPeriodic = intervalSign != 0;
            // All scheduling inputs go to ScheduleMath, including the override and the period
            // count unchanged.
            nextRunTime = ScheduleMath.calculateNextRunTime(isBackedOff, attempts, this.backoffPolicy, this.backoffDelayDuration,
                    this.lastEnqueueTime, this.periodCount, isPeriodic, delay, this.flexDuration, interval,
                    this.nextScheduleTimeOverride);
        } else {
            nextRunTime = Long.MAX_VALUE;
        }
        // The WorkStatus receives progressData, not the progress list.
        return new WorkStatus(uuid, state, tagSet, this.output, progressData, attempts, this.generation, this.constraints, delay,
                periodicity, nextRunTime, this.stopReason, this.workerClassName);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof WorkInfoPojo) {
                final WorkInfoPojo workInfoPojo = (WorkInfoPojo) o;
                // Compares every field in the order the constructor takes them. constraints and
                // tags use their own equals, so a null there throws.
                if (Objects2.areEqual(this.id, workInfoPojo.id) && this.state == workInfoPojo.state && Objects2.areEqual(this.output, workInfoPojo.output) && this.initialDelay == workInfoPojo.initialDelay && this.intervalDuration == workInfoPojo.intervalDuration && this.flexDuration == workInfoPojo.flexDuration && this.constraints.equals(workInfoPojo.constraints) && this.runAttemptCount == workInfoPojo.runAttemptCount && this.backoffPolicy == workInfoPojo.backoffPolicy && this.backoffDelayDuration == workInfoPojo.backoffDelayDuration && this.lastEnqueueTime == workInfoPojo.lastEnqueueTime && this.periodCount == workInfoPojo.periodCount && this.generation == workInfoPojo.generation && this.nextScheduleTimeOverride == workInfoPojo.nextScheduleTimeOverride && this.stopReason == workInfoPojo.stopReason && this.tags.equals(workInfoPojo.tags) && Objects2.areEqual(this.workerClassName, workInfoPojo.workerClassName) && this.progress.equals(workInfoPojo.progress)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order equals uses, multiplying the running value by 31 between
        // steps; int overflow wraps, as usual for Java hashes.
        final int idHash = this.id.hashCode() * 31;
        final int stateHash = (this.state.hashCode() + idHash) * 31;
        final int delays = CollectionUtils2.mixLong(CollectionUtils2.mixLong(CollectionUtils2.mixLong((this.output.hashCode() + stateHash) * 31, 31, this.initialDelay), 31, this.intervalDuration), 31, this.flexDuration);
        final int constraintsHash = (this.constraints.hashCode() + delays) * 31;
        final int attempts = StringBuilders.mixInt(this.runAttemptCount, constraintsHash, 31);
        final int backoff = CollectionUtils2.mixLong(CollectionUtils2.mixLong((this.backoffPolicy.hashCode() + attempts) * 31, 31, this.backoffDelayDuration), 31, this.lastEnqueueTime);
        final int periods = StringBuilders.mixInt(this.periodCount, backoff, 31);
        final int scheduled = CollectionUtils2.mixLong(StringBuilders.mixInt(this.generation, periods, 31), 31, this.nextScheduleTimeOverride);
        final int tail = StringConcatKt.mixString(StringConcatKt.mixList(StringBuilders.mixInt(this.stopReason, scheduled, 31), 31, this.tags), 31, this.workerClassName);
        // progress is added last, without a further multiply.
        return this.progress.hashCode() + tail;
    }

    @Override
    public final String toString() {
        final String id = this.id;
        final WorkState state = this.state;
        final WorkData output = this.output;
        final long initialDelay = this.initialDelay;
        final long intervalDuration = this.intervalDuration;
        final long flexDuration = this.flexDuration;
        final WorkConstraints constraints = this.constraints;
        final int runAttemptCount = this.runAttemptCount;
        final RetryPolicy backoffPolicy = this.backoffPolicy;
        final long backoffDelayDuration = this.backoffDelayDuration;
        final long lastEnqueueTime = this.lastEnqueueTime;
        final int periodCount = this.periodCount;
        final int generation = this.generation;
        final long nextScheduleTimeOverride = this.nextScheduleTimeOverride;
        final int stopReason = this.stopReason;
        final List tags = this.tags;
        final String workerClassName = this.workerClassName;
        final List progress = this.progress;
        // Lists the fields in constructor order as name=value pairs.
        final StringBuilder sb = new StringBuilder("WorkInfoPojo(id=");
        sb.append(id);
        sb.append(", state=");
        sb.append(state);
        sb.append(", output=");
        sb.append(output);
        sb.append(", initialDelay=");
        sb.append(initialDelay);
        sb.append(", intervalDuration=");
        sb.append(intervalDuration);
        sb.append(", flexDuration=");
        sb.append(flexDuration);
        sb.append(", constraints=");
        sb.append(constraints);
        sb.append(", runAttemptCount=");
        sb.append(runAttemptCount);
        sb.append(", backoffPolicy=");
        sb.append(backoffPolicy);
        sb.append(", backoffDelayDuration=");
        sb.append(backoffDelayDuration);
        sb.append(", lastEnqueueTime=");
        sb.append(lastEnqueueTime);
        sb.append(", periodCount=");
        sb.append(periodCount);
        sb.append(", generation=");
        sb.append(generation);
        sb.append(", nextScheduleTimeOverride=");
        sb.append(nextScheduleTimeOverride);
        sb.append(", stopReason=");
        sb.append(stopReason);
        sb.append(", tags=");
        sb.append(tags);
        sb.append(", workerClassName=");
        sb.append(workerClassName);
        sb.append(", progress=");
        sb.append(progress);
        sb.append(")");
        return sb.toString();
    }
}
