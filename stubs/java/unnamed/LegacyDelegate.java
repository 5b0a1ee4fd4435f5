// Stand-in for R8-renamed internals of a library the dead case came from (not identified; the pre-API 28 variant) (not served under this name): only the shape its callers use.
package unnamed;

public final class LegacyDelegate {
    public final byte kind;

    public LegacyDelegate(byte kind) {
        this.kind = kind;
    }
}
