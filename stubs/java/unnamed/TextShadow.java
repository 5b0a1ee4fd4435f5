// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** The blur radius of a text shadow. */
public class TextShadow {
    public final float value;

    public TextShadow(float value) {
        this.value = value;
    }
}
