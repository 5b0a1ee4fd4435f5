// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** The letter spacing of text. */
public class TextSpacingInfo {
    public static final TextSpacingInfo DEFAULT = new TextSpacingInfo();
}
