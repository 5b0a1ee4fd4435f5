// Stand-in for R8-renamed internals of Guava's AbstractFuture (its listener and waiter nodes and
// field updaters) that merged program code reads (not served under this name).
package unnamed;

/** A waiting thread's node of a future's list; c marks a list that was already taken. */
public final class p99 {
    public static final p99 c = new p99();
    public volatile Thread thread;
    public volatile p99 next;
}
