package unnamed;

import java.util.Locale;

import io.sydarix.strong.R;

/**
 * The languages the app can be shown in. The chosen one is saved by name under "language".
 */
public enum AppLanguage {
    ENGLISH(R.string.all__language__english, "en", ""),
    GERMAN(R.string.all__language__german, "de", ""),
    SPANISH(R.string.all__language__spanish, "es", "ES"),
    FRENCH(R.string.all__language__french, "fr", ""),
    ITALIAN(R.string.all__language__italian, "it", ""),
    JAPANESE(R.string.all__language__japanese, "ja", ""),
    KOREAN(R.string.all__language__korean, "ko", ""),
    PORTUGUESE(R.string.all__language__portuguese, "pt", "BR"),
    RUSSIAN(R.string.all__language__russian, "ru", ""),
    CHINESE(R.string.all__language__chinese, "zh", "CN");

    public final int labelRes;
    public final String languageCode;
    /** Empty for a language without a region. */
    public final String countryCode;

    AppLanguage(int labelRes, String languageCode, String countryCode) {
        this.labelRes = labelRes;
        this.languageCode = languageCode;
        this.countryCode = countryCode;
    }

    public Locale toLocale() {
        return countryCode.isEmpty() ? new Locale(languageCode) : new Locale(languageCode, countryCode);
    }

    /**
     * Matches the language part of a BCP 47 tag only, so "pt-PT" gives PORTUGUESE; a language the
     * app does not offer gives ENGLISH.
     */
    public static AppLanguage fromLanguageTag(String tag) {
        String language = Locale.forLanguageTag(tag).getLanguage();
        for (AppLanguage appLanguage : values()) {
            if (appLanguage.languageCode.equals(language)) {
                return appLanguage;
            }
        }
        return ENGLISH;
    }
}
