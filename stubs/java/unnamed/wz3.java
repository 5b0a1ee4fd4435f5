// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** An unsigned short argument. */
public final class wz3 extends xz3 {
    public wz3(short value) {
        super(value);
    }
}
