// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** The line height of text. */
public class TextLineSpacing {
    public static final TextLineSpacing DEFAULT = new TextLineSpacing();
}
