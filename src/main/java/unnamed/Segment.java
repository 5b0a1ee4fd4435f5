/*
 * Immutable time range in milliseconds paired with a speed divisor, compared and hashed by all
 * three values.
 */
package unnamed;

import java.util.Objects;

public final class Segment {
    public final long startTimeMs;
    public final long endTimeMs;
    public final int speedDivisor;

    public Segment(int speedDivisor, long startTimeMs, long endTimeMs) {
        // Passes startTimeMs < endTimeMs to requireTrue, so equal bounds such as 0 and 0 give
        // false.
        MiscUtilKt.requireTrue(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && Segment.class == o.getClass()) {
            Segment segment = (Segment) o;
            return startTimeMs == segment.startTimeMs && endTimeMs == segment.endTimeMs && speedDivisor == segment.speedDivisor;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields equals compares, so equal segments share a hash.
        return Objects.hash(startTimeMs, endTimeMs, speedDivisor);
    }

    @Override
    public final String toString() {
        return "Segment: startTimeMs=" + this.startTimeMs + ", endTimeMs=" + this.endTimeMs + ", speedDivisor=" + this.speedDivisor;
    }
}
