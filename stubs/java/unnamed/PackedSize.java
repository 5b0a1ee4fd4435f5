// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** A width/height packed into one long. */
public class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }
}
