/*
 * Immutable set of three fixed timeouts: 45 seconds initial, and 5 seconds each for additional and
 * idle time. They are held as Kotlin Duration values, and equality compares the three durations.
 * Hashing and text use the durations plus the monotonic time source.
 */
package unnamed;

public final class TimeoutOptions {
    public final long additionalTime;
    public final long idleTimeout;
    public final long initialTimeout;

    public TimeoutOptions() {
        kotlin.time.DurationUnit seconds = kotlin.time.DurationUnit.SECONDS;
        // Duration is a Kotlin value class, so each field holds its encoded long rather than a
        // plain count. That is why comparison and printing go through DurationConstants.
        long initial = kotlin.time.DurationKt.toDuration(45, seconds);
        long additional = kotlin.time.DurationKt.toDuration(5, seconds);
        long idle = kotlin.time.DurationKt.toDuration(5, seconds);
        this.initialTimeout = initial;
        this.additionalTime = additional;
        this.idleTimeout = idle;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        // The same reference skips all checks and keeps result true.
        if (this != other) {
            if (!(other instanceof TimeoutOptions)) {
                result = false;
            } else {
                TimeoutOptions options = (TimeoutOptions) other;
                if (!DurationConstants.equals(this.initialTimeout, options.initialTimeout)) {
                    result = false;
                } else if (!DurationConstants.equals(this.additionalTime, options.additionalTime)) {
                    result = false;
                } else if (!DurationConstants.equals(this.idleTimeout, options.idleTimeout)) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Folds the three durations with factor 31, multiplies once more by 31, then adds the hash
        // of the time source that toString also reports.
        int hash = ((Long.hashCode(this.initialTimeout) * 31 + Long.hashCode(this.additionalTime)) * 31 + Long.hashCode(this.idleTimeout)) * 31;
        return kotlin.time.TimeSource.Monotonic.INSTANCE.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TimeoutOptions(initialTimeout=");
        sb.append(DurationConstants.toString(this.initialTimeout));
        sb.append(", additionalTime=");
        sb.append(DurationConstants.toString(this.additionalTime));
        sb.append(", idleTimeout=");
        sb.append(DurationConstants.toString(this.idleTimeout));
        sb.append(", timeSource=");
        sb.append(kotlin.time.TimeSource.Monotonic.INSTANCE);
        sb.append(")");
        return sb.toString();
    }
}
