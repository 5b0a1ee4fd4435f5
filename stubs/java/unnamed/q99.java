// Stand-in for R8-renamed internals of Guava's AbstractFuture (its listener and waiter nodes and
// field updaters) that merged program code reads (not served under this name).
package unnamed;

/** A future whose value and waiters are swapped by compare-and-set. */
public class q99 extends wa9 {
}
