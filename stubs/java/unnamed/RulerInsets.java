// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** Insets in pixels on the four sides. */
public class RulerInsets {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
