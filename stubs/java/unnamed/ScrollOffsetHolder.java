// Stand-in for R8-renamed internals of a library (a scroll anchor) (not served under this name): only the shape its callers use.
package unnamed;

/** Holds an offset in pixels. */
public class ScrollOffsetHolder {
    public int offset;
}
