package unnamed;

import android.content.Context;

/**
 * Reads the saved app theme. AppearanceChooserActivity saves it by ordinal under
 * "app_theme_ordinal"; without a saved value the theme is AUTO_DARK (ordinal 3).
 */
public final class ThemeSettings {
    public static final String KEY_THEME_ORDINAL = "app_theme_ordinal";
    public static final int DEFAULT_ORDINAL = 3;

    private ThemeSettings() {
    }

    /**
     * The saved theme, or null when the saved ordinal names no theme.
     */
    public static AppTheme getTheme(Context context) {
        int ordinal = DefaultPreferences.get(context).getInt(KEY_THEME_ORDINAL, DEFAULT_ORDINAL);
        AppTheme[] themes = AppTheme.values();
        return ordinal >= 0 && ordinal < themes.length ? themes[ordinal] : null;
    }

    /**
     * The saved theme; an ordinal that names no theme throws ArrayIndexOutOfBoundsException.
     */
    public static AppTheme getAppTheme(Context context) {
        return AppTheme.values()[DefaultPreferences.get(context).getInt(KEY_THEME_ORDINAL, DEFAULT_ORDINAL)];
    }
}
