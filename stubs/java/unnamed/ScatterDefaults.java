// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** The shared empty group of hash tables. */
public final class ScatterDefaults {
    public static final long[] EMPTY_GROUP = {0x8080808080808080L, -1L};

    private ScatterDefaults() {
    }
}
