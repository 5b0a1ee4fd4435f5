// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

import java.util.List;

/**
 * An annotation argument value in metadata: type u; integer v, float w, double x, string id y,
 * class id z, enum entry id A, nested annotation B, array elements C (z36), array dimensions D,
 * flags E.
 */
public class z36 {
    public y36 u;
    public long v;
    public float w;
    public double x;
    public int y;
    public int z;
    public int A;
    public c46 B;
    public List C;
    public int D;
    public int E;
}
