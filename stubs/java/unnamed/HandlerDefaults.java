// Stand-in for R8-renamed internals of a library's type-handler registry that merged program code reads (not served under this name).
package unnamed;

/** The registry's format version. */
public final class HandlerDefaults {
    public static final int VERSION = 1;

    private HandlerDefaults() {
    }
}
