// Stand-in for R8-renamed internals of OkHttp 5 (TaskRunner; OkHttp 4 is served) (not served under this name): only the shape its callers use.
package unnamed;

import java.util.logging.Logger;

/** A task runner's fine-level log lines. */
public final class TaskLogging {
    private TaskLogging() {
    }

    public static void log(Logger logger, ScheduledTask task, ScheduledTaskQueue queue, String message) {
        throw new UnsupportedOperationException("OkHttp 5 (TaskRunner; OkHttp 4 is served) internal");
    }

    public static String formatDuration(long nanos) {
        throw new UnsupportedOperationException("OkHttp 5 (TaskRunner; OkHttp 4 is served) internal");
    }
}
