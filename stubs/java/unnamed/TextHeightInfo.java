// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** A font synthesis setting (65535: all). */
public class TextHeightInfo {
    public final int value;

    public TextHeightInfo(int value) {
        this.value = value;
    }
}
