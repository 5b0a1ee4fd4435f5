// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** Defaults of a paragraph style. */
public final class TextParamDefaults {
    public static final int VERSION = 5;
    /** The unset line height (packed). */
    public static final long STROKE_WIDTH = 0x7fc00000L | (1L << 32);

    private TextParamDefaults() {
    }
}
