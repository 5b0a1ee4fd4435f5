// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** An unsigned long argument. */
public final class vz3 extends xz3 {
    public vz3(long value) {
        super(value);
    }
}
