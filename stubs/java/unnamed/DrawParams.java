// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** Draw parameters: the pixel ratio. */
public class DrawParams {
    public float pixelRatio = 1f;
}
