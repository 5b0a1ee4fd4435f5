// Stand-in for R8-renamed internals of compose ui that merged program code reads (not served under this name).
package unnamed;

/** Tells nodes they were placed; pending is the dispatch still to come. */
public abstract class PositionDispatcher {
    public Object pending;

    public abstract void dispatch();
}
