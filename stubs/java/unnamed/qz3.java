// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** A long argument. */
public final class qz3 extends xz3 {
    public qz3(long value) {
        super(value);
    }
}
