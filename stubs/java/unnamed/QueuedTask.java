// Stand-in for R8-renamed internals of play-services-base (not served under this name): only the shape its callers use.
package unnamed;

/** A task queued on the API manager's handler for one client, tagged with the manager's generation. */
public class QueuedTask {
    public final RegisterListenerTask task;
    public final int generation;
    public final WearDataClient client;

    public QueuedTask(RegisterListenerTask task, int generation, WearDataClient client) {
        this.task = task;
        this.generation = generation;
        this.client = client;
    }
}
