// Stand-in for R8-renamed internals of compose-ui (a modifier node; not served under this name): only the shape its callers use.
package unnamed;

/** A node of a modifier chain: the node it stands for and whether it is attached. */
public abstract class ModifierNode {
    public ModifierNode node = this;
    public boolean attached;

    /** The layout coordinates of an attached node. */
    public static NodeCallbackHolder requireCoordinates(ModifierNode node) {
        throw new UnsupportedOperationException("compose internal");
    }
}
