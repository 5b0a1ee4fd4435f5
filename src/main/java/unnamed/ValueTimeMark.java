/*
 * Wraps a monotonic clock reading as a comparable time mark, with static helpers that turn
 * readings into durations. Readings at Long.MAX_VALUE or Long.MIN_VALUE are handled apart from the
 * rest and yield a signed infinity instead of a computed difference. Marks are ordered by the sign
 * of the difference between their readings.
 */
package unnamed;

public final class ValueTimeMark implements Comparable {
    public final long reading;

    public ValueTimeMark(long reading) {
        this.reading = reading;
    }

    /**
     * Reads the clock now and returns durationBetween(now, timeMark). An end-of-range mark instead
     * returns the negation of its signed infinity.
     */
    public static long elapsedSince(long timeMark) {
        long now = MonotonicClock.read();
        // Readings at either end of the long range stand for infinite marks.
        if ((1L | timeMark - 1L) == Long.MAX_VALUE) {
            return DurationMath.negate(TimeMath.signedInfinity(timeMark));
        }
        return TimeMath.durationBetween(now, timeMark);
    }

    public static final long differenceBetween(long one, long another) {
        // The test holds only for another equal to Long.MAX_VALUE or Long.MIN_VALUE, because
        // another - 1 is then MAX_VALUE - 1 or, by wrapping, MAX_VALUE. Two equal end marks give
        // zero; otherwise the result is the negated infinity of another.
        if ((another - 1L | 1L) == Long.MAX_VALUE) {
            if (one == another) {
                return 0L;
            }
            return DurationMath.negate(TimeMath.signedInfinity(another));
        }
        // Otherwise, an end-of-range first reading gives its own signed infinity, and two ordinary
        // readings go to durationBetween.
        if ((1L | one - 1L) == Long.MAX_VALUE) {
            return TimeMath.signedInfinity(one);
        }
        return TimeMath.durationBetween(one, another);
    }

    @Override
    public final int compareTo(Object o) {
        ValueTimeMark other = (ValueTimeMark) o;
        // Ordering compares differenceBetween(this, other) with a zero duration.
        return DurationMath.compare(differenceBetween(reading, other.reading), 0L);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ValueTimeMark) {
            long otherReading = ((ValueTimeMark) o).reading;
            if (this.reading == otherReading) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(reading);
    }

    @Override
    public final String toString() {
        return "ValueTimeMark(reading=" + reading + ")";
    }
}
