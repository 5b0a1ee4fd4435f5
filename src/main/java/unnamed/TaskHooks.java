package unnamed;

/** Counts the work handed to executors, for diagnostics. */
public final class TaskHooks {
    private static final java.util.concurrent.atomic.AtomicLong dispatched = new java.util.concurrent.atomic.AtomicLong();

    private TaskHooks() {
    }

    public static void onDispatched() {
        dispatched.incrementAndGet();
    }

    public static long dispatchedCount() {
        return dispatched.get();
    }
}
