// Stand-in for R8-renamed internals of compose-ui (its placement scope and placeables, read by a merged lazy-list case) (not served under this name): only the shape its callers use.
package unnamed;

public final class Placement {
    /** The strategy placements use unless they name another. */
    public static final PlacementStrategy DEFAULT = new PlacementStrategy();

    private Placement() {
    }
}
