/*
 * Wraps setLongLived, which exists only from API 29, so callers must check the SDK level first.
 */
package unnamed;

import android.content.pm.ShortcutInfo;

/** ShortcutInfo.Builder calls of API 29. */
public final class ShortcutApi29 {
    private ShortcutApi29() {
    }

    public static void setNotLongLived(ShortcutInfo.Builder builder) {
        builder.setLongLived(false);
    }
}
