// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** What a graphics-layer block sets: shape, clip, and the size, direction and density the outline is made for. */
public class LayerScope {
    public LayerShape shape;
    public boolean clip;
    public long size;
    public Object layoutDirection;
    public Object density;
    public LayerOutline outline;
}
