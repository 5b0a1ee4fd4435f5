package unnamed;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

/**
 * Process-wide UI defaults: night mode and the application locales, both kept by AppCompat.
 */
public final class UiDefaults {

    private UiDefaults() {
    }

    /**
     * 1 is always light, 2 always dark and -1 follows the system (AppCompatDelegate's MODE_NIGHT_*
     * values).
     */
    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    public static void setLocales(AppLocales locales) {
        AppCompatDelegate.setApplicationLocales(locales.toLocaleListCompat());
    }
}
