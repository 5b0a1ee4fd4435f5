// Stand-in for R8-renamed internals of compose-ui (the global snapshot manager's "apply notification
// already scheduled" flag), which merged program code reads under this name (not served).
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SnapshotSignal {
    /** Set when a global snapshot write schedules a notification; cleared by the consumer before it applies. */
    public static final AtomicBoolean pending = new AtomicBoolean(false);

    private SnapshotSignal() {
    }
}
