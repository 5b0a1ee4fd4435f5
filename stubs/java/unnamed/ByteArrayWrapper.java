// Stand-in for R8-renamed internals of a library (a byte string its merged iterator walks; not identified, not served under this name): only the shape its callers use.
package unnamed;

/** Bytes held in an array. */
public abstract class ByteArrayWrapper implements Iterable {
    public byte[] bytes;

    public abstract int size();
}
