/*
 * Immutable snapshot of a timer's progress value and its start, end and pause dates, with status
 * flags derived once in the constructor. Equality and hashing use only the value and the three
 * dates, never the flags, so two equal snapshots made at different times can disagree on expired.
 */
package unnamed;

import io.github.xilinjia.krdb.types.RealmInstant;

import java.util.Objects;

public final class TimerInfo {
    public final float value;
    public final RealmInstant startDate;
    public final RealmInstant endDate;
    public final RealmInstant pauseDate;
    // Read by the keyboard, worked out from the dates when the value is made.
    public final boolean expired;
    public final boolean running;
    public final boolean paused;
    public final boolean canStart;

    public TimerInfo(float value, RealmInstant startDate, RealmInstant endDate, RealmInstant pauseDate) {
        this.value = value;
        this.startDate = startDate;
        this.endDate = endDate;
        this.pauseDate = pauseDate;
        // The end date converts to epoch milliseconds: 100 s plus 500,000,000 ns gives 100500 ms,
        // and the timer is expired once the clock reaches that; later clock changes never update
        // the flag.
        this.expired = endDate != null && endDate.getEpochSeconds() * 1000L + endDate.getNanosecondsOfSecond() / 1000000 <= System.currentTimeMillis();
        // Expiry outranks the other states: an expired timer is neither paused nor running, even
        // with a pause date set.
        this.paused = pauseDate != null && !expired;
        this.running = startDate != null && !paused && !expired;
        // canStart looks only at startDate, so a timer that was started and has since expired
        // still reports false.
        this.canStart = startDate == null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimerInfo)) {
            return false;
        }
        TimerInfo that = (TimerInfo) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which keeps
        // equals consistent with Float.hashCode below.
        if (Float.compare(this.value, that.value) != 0) {
            return false;
        }
        if (!Objects.equals(this.startDate, that.startDate)) {
            return false;
        }
        if (!Objects.equals(this.endDate, that.endDate)) {
            return false;
        }
        if (!Objects.equals(this.pauseDate, that.pauseDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int resultValue = Float.hashCode(this.value) * 31;
        RealmInstant nullableDate = this.startDate;
        int result1 = (resultValue + (nullableDate == null ? 0 : nullableDate.hashCode())) * 31;
        RealmInstant nullableDate2 = this.endDate;
        int result2 = (result1 + (nullableDate2 == null ? 0 : nullableDate2.hashCode())) * 31;
        RealmInstant nullableDate3 = this.pauseDate;
        return result2 + (nullableDate3 != null ? nullableDate3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TimerInfo(value=" + this.value + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", pauseDate=" + this.pauseDate + ")";
    }
}
