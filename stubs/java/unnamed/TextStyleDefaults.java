// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** Defaults of a text style: the foreground, text and shadow colours and the background. */
public final class TextStyleDefaults {
    public static final TextForeground DEFAULT_PROVIDER = new TextForeground();
    /** Black, as a packed colour. */
    public static final long TEXT_COLOR = 0xff000000L << 32;
    /** Black, as a packed colour. */
    public static final long BG_COLOR = 0xff000000L << 32;
    /** Transparent (unspecified colour 16). */
    public static final long DEFAULT_BACKGROUND = 0L;

    private TextStyleDefaults() {
    }
}
