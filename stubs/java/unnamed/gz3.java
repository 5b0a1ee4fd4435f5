// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

import java.util.List;

/** An array argument: its elements (xz3). */
public final class gz3 extends xz3 {
    public gz3(List elements) {
        super(elements);
    }
}
