// Stand-in for R8-renamed internals of appcompat (the action-mode context bar: M/N/O its left/top/right insets,
// k() applies them) (not served under this name): only the shape its callers use.
package unnamed;

public class ActionContextBar extends androidx.appcompat.widget.ActionBarContextView {
    public int M;
    public int N;
    public int O;

    public ActionContextBar(android.content.Context context) {
        super(context);
    }

    public void k() {
        throw new UnsupportedOperationException("appcompat internal");
    }
}
