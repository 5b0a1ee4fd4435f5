// Stand-in for R8-renamed internals of OkHttp 5 (TaskRunner; OkHttp 4 is served) (not served under this name): only the shape its callers use.
package unnamed;

import java.util.logging.Logger;

/** A task runner's worker loop state. */
public class TaskScheduler {
    public int runningCount;
    public Logger logger;

    public ScheduledTask awaitNextTask() {
        throw new UnsupportedOperationException("OkHttp 5 (TaskRunner; OkHttp 4 is served) internal");
    }

    public void afterRun(ScheduledTask task, long delayNanos, boolean completedNormally) {
        throw new UnsupportedOperationException("OkHttp 5 (TaskRunner; OkHttp 4 is served) internal");
    }
}
