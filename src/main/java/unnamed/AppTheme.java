package unnamed;

import io.sydarix.strong.R;

/**
 * The app themes. Each fixed theme has an automatic variant that follows the system day/night
 * setting. The theme is saved by ordinal ("app_theme_ordinal"), so the order must not change:
 * AppearanceChooserActivity maps the automatic ordinals 3, 4, 6 and 8 back to their fixed themes.
 */
public enum AppTheme {
    LIGHT(R.style.AppTheme_Light, R.string.settings__light, R.style.ActivityDialog, R.style.FragmentDialog, R.style.FragmentDialog_Wide, false),
    DARK(R.style.AppTheme_Dark, R.string.settings__dark, R.style.ActivityDialog_Dark, R.style.FragmentDialog_Dark, R.style.FragmentDialog_Dark_Wide, false),
    BLACK(R.style.AppTheme_Black, R.string.settings__black, R.style.ActivityDialog_Dark, R.style.FragmentDialog_Dark, R.style.FragmentDialog_Dark_Wide, false),
    AUTO_DARK(R.style.AppTheme_DayNight_Dark, R.string.settings__auto_dark, R.style.ActivityDialog_DayNight_Dark, R.style.FragmentDialog_DayNight, R.style.FragmentDialog_DayNight_Wide, true),
    AUTO_BLACK(R.style.AppTheme_DayNight_Black, R.string.settings__auto_black, R.style.ActivityDialog_DayNight_Dark, R.style.FragmentDialog_DayNight, R.style.FragmentDialog_DayNight_Wide, true),
    SPOOKY(R.style.AppTheme_Spooky, R.string.settings__spooky, R.style.ActivityDialog_Spooky, R.style.FragmentDialog_Dark, R.style.FragmentDialog_Dark_Wide, false),
    AUTO_SPOOKY(R.style.AppTheme_DayNight_Spooky, R.string.settings__auto_spooky, R.style.ActivityDialog_DayNight_Spooky, R.style.FragmentDialog_DayNight, R.style.FragmentDialog_DayNight_Wide, true),
    OLED(R.style.AppTheme_OLED, R.string.settings__oled, R.style.ActivityDialog_Dark, R.style.FragmentDialog_Dark, R.style.FragmentDialog_Dark_Wide, false),
    AUTO_OLED(R.style.AppTheme_DayNight_OLED, R.string.settings__auto_oled, R.style.ActivityDialog_DayNight_Dark, R.style.FragmentDialog_DayNight, R.style.FragmentDialog_DayNight_Wide, true);

    /** Activity theme. */
    public final int themeResId;
    /** Display name. */
    public final int nameResId;
    /** Theme of activities and pickers shown as dialogs. */
    public final int alertDialogTheme;
    /** Theme of dialog fragments. */
    public final int dialogTheme;
    /** Theme of wide dialog fragments. */
    public final int style;
    private final boolean auto;

    AppTheme(int themeResId, int nameResId, int alertDialogTheme, int dialogTheme, int style, boolean auto) {
        this.themeResId = themeResId;
        this.nameResId = nameResId;
        this.alertDialogTheme = alertDialogTheme;
        this.dialogTheme = dialogTheme;
        this.style = style;
        this.auto = auto;
    }

    public boolean isAuto() {
        return auto;
    }

    /**
     * An automatic theme is dark at night and light by day, so it follows the system setting.
     */
    public boolean followsSystem() {
        return auto;
    }

    /**
     * The automatic variant of a fixed theme; an automatic theme returns itself. Light has no
     * variant of its own and maps to AUTO_DARK.
     */
    public AppTheme getAutoVariant() {
        switch (this) {
            case LIGHT:
            case DARK:
                return AUTO_DARK;
            case BLACK:
                return AUTO_BLACK;
            case SPOOKY:
                return AUTO_SPOOKY;
            case OLED:
                return AUTO_OLED;
            default:
                return this;
        }
    }
}
