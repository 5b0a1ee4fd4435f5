// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/**
 * One node of the layout chain: the node wrapping it (outer), and the graphics-layer state the
 * layer block last wrote (shape, clip, the outline bounds and their rounded form).
 */
public class NodeCallbackHolder {
    /** The scope every layer block writes into before it is compared with a holder. */
    public static final LayerScope sharedScope = new LayerScope();

    public NodeCallbackHolder outer;
    public LayerShape shape;
    public boolean clip;
    public RectFloat outlineBounds;
    public RectFloat roundedBounds;
    public boolean initialized;
    public LayerOwner layoutNode = new LayerOwner();

    /** The modifier node this holder lays out. */
    public ModifierNode getNode() {
        throw new UnsupportedOperationException("compose internal");
    }

    /** The position of other's origin in this holder's coordinates. */
    public PackedOffset resolve(NodeCallbackHolder other, boolean includeMotionFrameOfReference) {
        throw new UnsupportedOperationException("compose internal");
    }
}
