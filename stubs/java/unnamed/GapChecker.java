// Stand-in for R8-renamed internals of recyclerview (StaggeredGridLayoutManager) (not served under this name): only the shape its callers use.
package unnamed;

/** A staggered grid's posted gap check. */
public class GapChecker {
    public void I0() {
        throw new UnsupportedOperationException("recyclerview (StaggeredGridLayoutManager) internal");
    }
}
