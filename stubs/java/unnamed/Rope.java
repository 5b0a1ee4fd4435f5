// Stand-in for R8-renamed internals of protobuf-lite (ByteString) that merged program code reads (not served under this name).
package unnamed;

/** A byte string that may be a leaf or a concatenation of two others. */
public abstract class Rope {
    public abstract int size();

    /** Whether the tree under this string is balanced (a leaf always is). */
    public abstract boolean j();
}
