// Stand-in for R8-renamed internals of Guava's AbstractFuture (its listener and waiter nodes and
// field updaters) that merged program code reads (not served under this name).
package unnamed;

/** A listener node of a future's list; d marks a list that was already taken. */
public final class j99 {
    public static final j99 d = new j99();
    public volatile j99 next;
}
