// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** An int argument. */
public final class nz3 extends xz3 {
    public nz3(int value) {
        super(value);
    }
}
