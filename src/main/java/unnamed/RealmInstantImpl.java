/*
 * An immutable instant given as whole seconds since the epoch plus nanoseconds within that second.
 * Instants order by seconds first and nanoseconds second. Equality and hashing use both fields.
 */
package unnamed;

public final class RealmInstantImpl implements InstantLike, DateHolder {
    public final long epochSeconds;
    public final int nanosecondsOfSecond;

    public RealmInstantImpl(long epochSeconds, int nanosecondsOfSecond) {
        this.epochSeconds = epochSeconds;
        this.nanosecondsOfSecond = nanosecondsOfSecond;
    }

    @Override
    public final long getEpochSeconds() {
        return this.epochSeconds;
    }

    @Override
    public final int getNanosecondsOfSecond() {
        return this.nanosecondsOfSecond;
    }

    @Override
    public final int compareTo(Object that) {
        DateHolder other = (DateHolder) that;
        // A null argument throws NullPointerException here; a DateHolder of another class fails
        // the cast below.
        other.getClass();
        RealmInstantImpl o = (RealmInstantImpl) other;
        long thisSeconds = this.epochSeconds;
        long otherSeconds = o.epochSeconds;
        // Seconds decide first and nanoseconds only break ties: (5, 900000000) comes before (6,
        // 0).
        if (thisSeconds < otherSeconds) {
            return -1;
        }
        if (thisSeconds > otherSeconds) {
            return 1;
        }
        return Objects2.compareInt(this.nanosecondsOfSecond, o.nanosecondsOfSecond);
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof RealmInstantImpl)) {
            return false;
        }
        RealmInstantImpl other = (RealmInstantImpl) that;
        if (this.epochSeconds != other.epochSeconds) {
            return false;
        }
        return this.nanosecondsOfSecond == other.nanosecondsOfSecond;
    }

    @Override
    public final int hashCode() {
        // Gives 31 times the seconds hash plus the nanoseconds hash, so equal instants hash alike;
        // (0, 7) gives 0 * 31 + 7 = 7.
        int n = Long.hashCode(this.epochSeconds);
        return Integer.hashCode(this.nanosecondsOfSecond) + n * 31;
    }

    @Override
    public final String toString() {
        return "RealmInstant(epochSeconds=" + this.epochSeconds + ", nanosecondsOfSecond=" + this.nanosecondsOfSecond + ")";
    }

    public RealmInstantImpl(RawInstant raw) {
        // Copies raw.s into epochSeconds and raw.t into nanosecondsOfSecond.
        this(raw.s, raw.t);
    }
}
