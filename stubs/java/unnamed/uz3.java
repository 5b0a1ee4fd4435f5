// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** An unsigned int argument. */
public final class uz3 extends xz3 {
    public uz3(int value) {
        super(value);
    }
}
