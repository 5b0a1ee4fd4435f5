package unnamed;

/** Work handed to a dispatcher: immediate work runs on the executor, other work is posted to the queue. */
public abstract class PendingWork implements Runnable {
    public final boolean immediate;

    protected PendingWork(boolean immediate) {
        this.immediate = immediate;
    }
}
