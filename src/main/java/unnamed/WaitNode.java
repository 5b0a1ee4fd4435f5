package unnamed;

public final class WaitNode {
    /**
     * Shared marker node with no waiting thread.
     */
    public static final WaitNode SENTINEL = new WaitNode(0);
    public volatile Thread thread;
    public volatile WaitNode next;

    /**
     * The constructing thread becomes this node's waiter.
     */
    public WaitNode() {
        FutureState.atomicHelper.putThread(this, Thread.currentThread());
    }

    // creates a node without a waiting thread
    public WaitNode(int marker) {}
}
