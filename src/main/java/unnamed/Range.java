/*
 * Immutable pair of non-negative long bounds with value equality; start is not required to be at
 * most end.
 */
package unnamed;

public final class Range {

    public final long start;
    public final long end;

    public Range(long start, long end) {
        // checkArgument throws IllegalArgumentException for a negative start or end.
        androidx.core.util.Preconditions.checkArgument(start >= 0);
        androidx.core.util.Preconditions.checkArgument(end >= 0);

        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Range that = (Range) o;

        if (start != that.start) {
            return false;
        }
        if (end != that.end) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each bound is cut to its low 32 bits: MAX_START gives 31 * -1 + 0 = -31.
        int result = (int) start;
        result = 31 * result + (int) end;
        return result;
    }

    public static final Range MAX_START;

    public static final Range EMPTY;

    static {
        Range empty = new Range(0, 0);
        new Range(Long.MAX_VALUE, Long.MAX_VALUE);
        // Allowed because only non-negativity is checked: start is Long.MAX_VALUE and end is 0.
        MAX_START = new Range(Long.MAX_VALUE, 0);
        new Range(0, Long.MAX_VALUE);
        EMPTY = empty;
    }
}
