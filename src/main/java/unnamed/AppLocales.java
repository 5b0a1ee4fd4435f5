package unnamed;

import androidx.core.os.LocaleListCompat;

/**
 * The locales the app shows itself in, in order of preference.
 */
public final class AppLocales {
    public final PlatformLocales locales;

    public AppLocales(PlatformLocales locales) {
        this.locales = locales;
    }

    public LocaleListCompat toLocaleListCompat() {
        return LocaleListCompat.wrap(locales.localeList);
    }
}
