// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Places its child at a fixed x/y offset in dp (rtlAware mirrors it in right-to-left layouts). */
public class FixedOffsetNode {
    public float x;
    public float y;
    public boolean rtlAware;
    /** Pixels per dp of the layout the node is in. */
    public float density = 1f;

    public int roundToPx(float dp) {
        return Math.round(dp * density);
    }
}
