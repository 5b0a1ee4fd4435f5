// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** A semantics node: c is its layout node. */
public class jz6 {
    public androidx.compose.ui.node.LayoutNode c;
}
