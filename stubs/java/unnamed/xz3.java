// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** An annotation argument read from metadata; value is what it holds. */
public abstract class xz3 {
    public final Object value;

    protected xz3(Object value) {
        this.value = value;
    }
}
