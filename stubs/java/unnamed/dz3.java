// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

import java.util.Map;

/** An annotation read from metadata: class name and arguments by name (xz3). */
public final class dz3 {
    public final String className;
    public final Map arguments;

    public dz3(String className, Map arguments) {
        this.className = className;
        this.arguments = arguments;
    }
}
