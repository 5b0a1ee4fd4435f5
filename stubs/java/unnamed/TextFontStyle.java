// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** A text decoration (underline, line-through). */
public class TextFontStyle {
    public static final TextFontStyle DEFAULT = new TextFontStyle();
}
