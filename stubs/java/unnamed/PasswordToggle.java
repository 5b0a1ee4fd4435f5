// Stand-in for R8-renamed internals of material-components that merged program code reads (not served under this name).
package unnamed;

/** The password-visibility end icon of a text field: the field it masks, and what redraws the icon. */
public class PasswordToggle {
    public android.widget.EditText textView;
    public Runnable refreshIcon;

    /** Redraws the icon for the current masking. */
    public void update() {
        if (refreshIcon != null) {
            refreshIcon.run();
        }
    }
}
