// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** A node's draw scope: s is the canvas scope. */
public abstract class e54 {
    public Canvas s;

    public abstract androidx.compose.ui.unit.LayoutDirection getLayoutDirection();

    /** The canvas scope: Z() is its packed size. */
    public interface Canvas {
        long Z();
    }
}
