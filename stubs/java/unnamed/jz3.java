// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** A char argument. */
public final class jz3 extends xz3 {
    public jz3(char value) {
        super(value);
    }
}
