/*
 * Wraps one platform LocaleList in a final field that the constructor sets.
 */
package unnamed;

import android.os.LocaleList;

/**
 * A platform LocaleList.
 */
public final class PlatformLocales {
    public final LocaleList localeList;

    public PlatformLocales(LocaleList localeList) {
        this.localeList = localeList;
    }
}
