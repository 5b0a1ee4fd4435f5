// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** The default overflow. */
public final class OverflowModes {
    public static final TextOverflowMode DEFAULT = new TextOverflowMode();

    private OverflowModes() {
    }
}
