// Stand-in for R8-renamed internals of compose-ui (its placement scope and placeables, read by a merged lazy-list case) (not served under this name): only the shape its callers use.
package unnamed;

/** A measured child: its size, its packed offset, and placing it. */
public abstract class DrawScope2 {
    public int width;
    public int height;
    public long offset;

    /** Places this child at the packed position, with a z index and a layer strategy. */
    public abstract void placeAt(long position, float zIndex, PlacementStrategy strategy);
}
