// Stand-in for library-private internals of androidx.core (WindowInsetsControllerCompat's controller for API 30 to 34;
// not served under this name): only the shape its callers use.
package unnamed;

import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public final class InsetsControllerApi30 {
    public final Window window;
    public final SoftwareKeyboardControllerCompat keyboard;

    public InsetsControllerApi30(Window window, SoftwareKeyboardControllerCompat keyboard) {
        this.window = window;
        this.keyboard = keyboard;
    }
}
