// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** The locale list of text. */
public class TextAlignment {
    public static final TextAlignment DEFAULT = new TextAlignment();

    /** The alignment text takes when none is set. */
    public static TextAlignment defaultAlignment() {
        return DEFAULT;
    }
}
