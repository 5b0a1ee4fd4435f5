// Stand-in for R8-renamed internals of compose-runtime's persistent hash map (not served under this name): only the shape its callers use.
// Kind 0 yields entries, kind 1 keys.
package unnamed;

public final class CursorImpl extends Cursor {
    public final byte kind;

    public CursorImpl(byte kind) {
        this.kind = kind;
    }
}
