// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** The layout node a graphics layer belongs to. */
public class LayerOwner {
    public boolean layerInvalid;

    public void invalidateLayer() {
        layerInvalid = true;
    }
}
