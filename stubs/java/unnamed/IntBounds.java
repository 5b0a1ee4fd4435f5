// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** A rectangle in whole pixels. */
public class IntBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IntBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
