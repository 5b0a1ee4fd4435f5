/*
 * Sets a new millisecond time on the record held by the source. Under a per-instance lock, it
 * writes the record's field and then calls the record's own updateTime.
 */
package unnamed;

import kotlin.Unit;

public final class TimestampUpdater {

    public final SourceHolder source;

    public final TargetHolder target;

    public final Object lock;

    public TimestampUpdater(SourceHolder sourceHolder, TargetHolder targetHolder) {
        this.source = sourceHolder;
        this.target = targetHolder;
        this.lock = new Object();
    }

    public final void updateTime(long newTimeMs) {
        synchronized (this.lock) {
            // The source value must be a TimestampRecord, or the cast fails inside the lock.
            TimestampRecord current = (TimestampRecord) this.source.value;
            current.timeMs = newTimeMs;
            current.updateTime(newTimeMs);
            Unit unit = Unit.INSTANCE;
        }
    }
}
