// Stand-in for media3's private frame-processing task queue (not served under this name): only the shape its callers use.
package unnamed;

public class TaskQueue {
    public void execute(Object task) {
        throw new UnsupportedOperationException("media3 internal");
    }

    public void submit(Runnable task, boolean highPriority) {
        throw new UnsupportedOperationException("media3 internal");
    }
}
