// Stand-in for R8-renamed internals of OkHttp 5 (TaskRunner; OkHttp 4 is served) (not served under this name): only the shape its callers use.
package unnamed;

/** The queue a task belongs to. */
public class ScheduledTaskQueue {
}
