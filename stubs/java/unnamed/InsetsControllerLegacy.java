// Stand-in for library-private internals of androidx.core (WindowInsetsControllerCompat's controller for below API 30;
// not served under this name): only the shape its callers use.
package unnamed;

import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public final class InsetsControllerLegacy {
    public final Window window;
    public final SoftwareKeyboardControllerCompat keyboard;

    public InsetsControllerLegacy(Window window, SoftwareKeyboardControllerCompat keyboard) {
        this.window = window;
        this.keyboard = keyboard;
    }
}
