// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Holds the current layout, whose bounds callers read. */
public class LayoutHolder {
    public Layout layout;

    public Layout current() {
        return layout;
    }

    /** A layout and its bounds. */
    public static class Layout {
        public Object bounds;
    }
}
