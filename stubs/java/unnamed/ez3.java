// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** A nested annotation argument. */
public final class ez3 extends xz3 {
    public ez3(dz3 annotation) {
        super(annotation);
    }
}
