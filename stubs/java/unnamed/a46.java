// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** An annotation argument in metadata: its name id and its value. */
public class a46 {
    public int u;
    public z36 v;
}
