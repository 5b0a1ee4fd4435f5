// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** A boolean argument. */
public final class hz3 extends xz3 {
    public hz3(boolean value) {
        super(value);
    }
}
