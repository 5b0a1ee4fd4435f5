package unnamed;

/** A queue of work run one after another; post's second argument puts the work at the front. */
public interface WorkQueue {
    void post(Runnable work, boolean atFront);
}
