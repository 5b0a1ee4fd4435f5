// Stand-in for R8-renamed internals of Guava's AbstractFuture (its listener and waiter nodes and
// field updaters) that merged program code reads (not served under this name).
package unnamed;

/** A future's state: its value, its listeners and its waiting threads. */
public class wa9 {
    public volatile Object value;
    public volatile j99 listeners;
    public volatile p99 waiters;
}
