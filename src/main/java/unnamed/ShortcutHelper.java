package unnamed;

import android.content.Context;
import android.content.pm.ShortcutManager;

import androidx.core.content.pm.ShortcutInfoCompatSaver;

import java.util.ArrayList;

/**
 * The launcher's dynamic shortcuts: remove them all, and the saver and change listeners that
 * hear of published shortcuts (the app registers none, so the saver does nothing and the list is
 * empty).
 */
public final class ShortcutHelper {
    private static final ShortcutInfoCompatSaver.NoopImpl SAVER = new ShortcutInfoCompatSaver.NoopImpl();
    private static final ArrayList LISTENERS = new ArrayList();

    private ShortcutHelper() {
    }

    public static void removeAllDynamicShortcuts(Context context) {
        context.getSystemService(ShortcutManager.class).removeAllDynamicShortcuts();
        getShortcutSaver(context).removeAllShortcuts();
    }

    public static ShortcutInfoCompatSaver getShortcutSaver(Context context) {
        return SAVER;
    }

    public static ArrayList getShortcutListeners(Context context) {
        return LISTENERS;
    }
}
