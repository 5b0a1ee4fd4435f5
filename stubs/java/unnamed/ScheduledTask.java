// Stand-in for R8-renamed internals of OkHttp 5 (TaskRunner; OkHttp 4 is served) (not served under this name): only the shape its callers use.
package unnamed;

/** One task: its name, its queue, and a run that gives the delay before the next one. */
public class ScheduledTask {
    public String name;
    public ScheduledTaskQueue queue;

    public long runOnce() {
        throw new UnsupportedOperationException("OkHttp 5 (TaskRunner; OkHttp 4 is served) internal");
    }
}
