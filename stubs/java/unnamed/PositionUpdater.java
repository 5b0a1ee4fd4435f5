// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Brings a position up to date. */
public interface PositionUpdater {
    void update();
}
