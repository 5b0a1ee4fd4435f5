// Stand-in for R8-renamed internals of a library's type-handler registry that merged program code reads (not served under this name).
package unnamed;

/** The built-in handler. */
public final class DefaultTypeHandlers {
    public static final TypeHandler BASE = new FallbackTypeHandler((byte) 0);

    private DefaultTypeHandlers() {
    }
}
