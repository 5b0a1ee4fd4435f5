// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** A double argument. */
public final class kz3 extends xz3 {
    public kz3(double value) {
        super(value);
    }
}
