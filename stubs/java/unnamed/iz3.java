// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** A byte argument. */
public final class iz3 extends xz3 {
    public iz3(byte value) {
        super(value);
    }
}
