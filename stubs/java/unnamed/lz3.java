// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** An enum argument: enum class name and entry name. */
public final class lz3 extends xz3 {
    public final String entryName;

    public lz3(String className, String entryName) {
        super(className);
        this.entryName = entryName;
    }
}
