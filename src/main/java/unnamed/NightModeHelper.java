package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Sets the default night mode of every activity: 1 light, 2 dark, -1 follow the system.
 */
public final class NightModeHelper {

    private NightModeHelper() {
    }

    public static void setDefaultNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
