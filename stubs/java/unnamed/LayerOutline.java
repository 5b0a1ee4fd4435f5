// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** The outline of a layer; its bounds. */
public class LayerOutline {
    public final RectFloat bounds;

    public LayerOutline(RectFloat bounds) {
        this.bounds = bounds;
    }

    public RectFloat getBounds() {
        return bounds;
    }
}
