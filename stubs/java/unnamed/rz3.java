// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** A short argument. */
public final class rz3 extends xz3 {
    public rz3(short value) {
        super(value);
    }
}
