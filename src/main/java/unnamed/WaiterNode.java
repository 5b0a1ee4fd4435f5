/*
 * Links waiting threads through volatile thread and next fields; the no-argument constructor
 * stores the calling thread through BaseFuture.atomicHelper.
 */
package unnamed;

public final class WaiterNode {

    // Marker node; created without recording a thread.
    public static final WaiterNode sentinel = new WaiterNode(0);

    public volatile Thread thread;

    public volatile WaiterNode next;

    public WaiterNode(int marker) {
    }

    public WaiterNode() {
        BaseFuture.atomicHelper.putThread(this, Thread.currentThread());
    }
}
