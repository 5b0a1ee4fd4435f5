// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** A class argument, by class name. */
public final class oz3 extends xz3 {
    public oz3(String value) {
        super(value);
    }
}
