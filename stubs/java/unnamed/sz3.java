// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** A string argument. */
public final class sz3 extends xz3 {
    public sz3(String value) {
        super(value);
    }
}
