// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** The text motion of paragraphs. */
public class TextParamsUnit {
    public static final TextParamsUnit DEFAULT = new TextParamsUnit();
}
