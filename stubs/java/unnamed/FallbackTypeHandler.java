// Stand-in for R8-renamed internals of a library's type-handler registry that merged program code reads (not served under this name).
package unnamed;

/** The handler asked after the built-in ones. */
public final class FallbackTypeHandler implements TypeHandler {
    public final byte kind;

    public FallbackTypeHandler(byte kind) {
        this.kind = kind;
    }
}
