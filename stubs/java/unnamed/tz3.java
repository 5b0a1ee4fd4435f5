// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** An unsigned byte argument. */
public final class tz3 extends xz3 {
    public tz3(byte value) {
        super(value);
    }
}
