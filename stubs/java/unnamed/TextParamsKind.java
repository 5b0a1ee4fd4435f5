// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** The indent of paragraphs. */
public class TextParamsKind {
    public static final TextParamsKind DEFAULT = new TextParamsKind();
}
