// Stand-in for R8-renamed internals of material (MaterialButton's width-animation fields: j0 a state set, V saved layout params, S a width) (not served under this name): only the shape its callers use.
package unnamed;

public class WidthAnimatingButton extends com.google.android.material.button.MaterialButton {
    public static int[] j0;
    public android.widget.LinearLayout.LayoutParams V;
    public float S;

    public WidthAnimatingButton(android.content.Context context) {
        super(context);
    }
}
