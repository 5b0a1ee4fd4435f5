// Stand-in for R8-renamed internals of a library the dead case came from (not identified; the API 28+ variant) (not served under this name): only the shape its callers use.
package unnamed;

public final class PieDelegate {
    public final byte kind;

    public PieDelegate(byte kind) {
        this.kind = kind;
    }
}
