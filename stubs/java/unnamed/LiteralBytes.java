// Stand-in for R8-renamed internals of a library (a byte string its merged iterator walks; not identified, not served under this name): only the shape its callers use.
package unnamed;

/** Bytes read by index. */
public abstract class LiteralBytes implements Iterable {
    public abstract byte byteAt(int index);

    public abstract int size();
}
