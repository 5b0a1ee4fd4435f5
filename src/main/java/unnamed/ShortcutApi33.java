package unnamed;

import android.content.pm.ShortcutInfo;

/** ShortcutInfo.Builder calls of API 33. */
public final class ShortcutApi33 {
    private ShortcutApi33() {
    }

    /** Excludes the shortcut from no surface: it shows wherever the launcher shows shortcuts. */
    public static void excludeFromSurfaces(ShortcutInfo.Builder builder) {
        builder.setExcludedFromSurfaces(0);
    }
}
