// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** A float argument. */
public final class mz3 extends xz3 {
    public mz3(float value) {
        super(value);
    }
}
