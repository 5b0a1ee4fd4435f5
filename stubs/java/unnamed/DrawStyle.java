// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** A stroke style: its width. */
public class DrawStyle {
    public float strokeWidth;
}
