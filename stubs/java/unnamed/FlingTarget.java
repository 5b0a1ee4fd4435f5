// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** Receives a fling with its packed velocity and a source kind. */
public interface FlingTarget {
    void fling(long velocity, int source);
}
