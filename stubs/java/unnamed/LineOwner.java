// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** A node that provides alignment lines: its order, its lines and the layout node holding it. */
public class LineOwner {
    public int order;
    public final Lines lines = new Lines();
    public NodeCallbackHolder holder;

    public int getOrder() {
        return order;
    }

    public Lines getLines() {
        return lines;
    }

    /** Recomputes the lines; they are current afterwards. */
    public void refresh() {
        lines.dirty = false;
    }

    public NodeCallbackHolder getHolder() {
        return holder;
    }

    /** The alignment lines of an owner and whether they must be recomputed. */
    public static class Lines {
        public boolean dirty;
        public final java.util.Map values = new java.util.HashMap();
    }
}
