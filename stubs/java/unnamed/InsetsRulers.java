// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** The four rulers of one kind of window insets. */
public class InsetsRulers {
    public final Object left = new Object();
    public final Object top = new Object();
    public final Object right = new Object();
    public final Object bottom = new Object();

    public Object getLeft() {
        return left;
    }

    public Object getTop() {
        return top;
    }

    public Object getRight() {
        return right;
    }

    public Object getBottom() {
        return bottom;
    }
}
