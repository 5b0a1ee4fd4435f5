/*
 * Wraps the latest swipe-back event. Equality and hashing depend only on that event, and toString
 * always reports a direction of -1.
 */
package unnamed;

public final class InProgressEvent extends AppHelpers2 {
    public final SwipeBackEvent latestEvent;

    public InProgressEvent(SwipeBackEvent latestEvent) {
        this.latestEvent = latestEvent;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other != null && InProgressEvent.class == other.getClass()
                && Objects2.equal(this.latestEvent, ((InProgressEvent) other).latestEvent));
    }

    @Override
    public final int hashCode() {
        // Calls latestEvent.hashCode() directly, so a null event throws here even though equals
        // tolerates it.
        return this.latestEvent.hashCode() - 31;
    }

    @Override
    public final String toString() {
        return "InProgress(latestEvent=" + this.latestEvent + ", direction=-1)";
    }
}
