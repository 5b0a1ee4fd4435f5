// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** The compose view's accessibility delegate, as far as its scroll observation reads it. */
public abstract class wc {
    public int C;
    public int D;
    public s4 E;
    public s4 F;
    public Slots H;
    public Slots I;
    public android.view.View v;

    /** The virtual id of a node id. */
    public abstract int A(int nodeId);

    /** The current nodes by virtual id. */
    public abstract Nodes s();

    /** The accessibility event source for a node. */
    public abstract Object k(lz6 node);

    /** Reports a node's subtree as changed. */
    public abstract void w(androidx.compose.ui.node.LayoutNode node);

    /** Nodes by virtual id. */
    public interface Nodes {
        Object b(int id);
    }

    /** Values stored by virtual id. */
    public interface Slots {
        void i(int id, Object value);
    }
}
