// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** A geometric transform of text (scale and skew). */
public class TextTransform {
    public static final TextTransform DEFAULT = new TextTransform();
}
