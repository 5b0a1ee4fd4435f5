// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** A class argument of an array type: class name and array dimensions. */
public final class fz3 extends xz3 {
    public final int dimensions;

    public fz3(String className, int dimensions) {
        super(className);
        this.dimensions = dimensions;
    }
}
