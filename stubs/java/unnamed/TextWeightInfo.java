// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** A font weight (0: unset). */
public class TextWeightInfo {
    public final int value;

    public TextWeightInfo(int value) {
        this.value = value;
    }
}
