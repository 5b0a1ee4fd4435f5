// Stand-in for R8-renamed internals of ConstraintLayout's solver that merged program code reads (not served under this name).
package unnamed;

/** A solver variable; z holds its nine goal strengths. */
public class ve7 {
    public final float[] z = new float[9];
}
