// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** The string table of a class's metadata. */
public interface u65 {
    String getString(int index);

    /** The qualified class name at index. */
    String a(int index);

    /** Whether the class name at index is a local one. */
    boolean b(int index);
}
