// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** A shape that gives the outline of a layer for a size, a layout direction and a density. */
public interface LayerShape {
    LayerOutline createOutline(long size, Object layoutDirection, Object density);
}
