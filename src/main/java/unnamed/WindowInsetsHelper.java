/*
 * Picks an insets controller by runtime API level: one class for 35 and above, one for 30 to 34,
 * and a legacy class below 30. Each receives the window and a keyboard controller that wraps the
 * view. Only the chosen controller is kept, typed as Object.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowInsetsHelper {
    public final Object controller;

    public WindowInsetsHelper(Window window, View view) {
        androidx.core.view.SoftwareKeyboardControllerCompat holder = new androidx.core.view.SoftwareKeyboardControllerCompat(view);

        if (Build.VERSION.SDK_INT >= 35) {
            controller = new InsetsControllerApi35(window, holder);
        } else if (Build.VERSION.SDK_INT >= 30) {
            controller = new InsetsControllerApi30(window, holder);
        } else {
            controller = new InsetsControllerLegacy(window, holder);
        }
    }
}
