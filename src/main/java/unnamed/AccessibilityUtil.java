package unnamed;

import android.view.View;

/** Runs an action on a view once its pending layout and drawing are done. */
public final class AccessibilityUtil {
    private AccessibilityUtil() {
    }

    public static void attachAction(View view, Runnable action) {
        view.post(action);
    }
}
