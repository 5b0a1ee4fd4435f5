// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

import java.util.List;

/** An annotation in metadata: its class name id and its arguments (a46). */
public class c46 {
    public int u;
    public List v;
}
