/*
 * Maps a fixed set of supported languages to java.util.Locale values, and maps language tags back
 * to a language, with English as the fallback.
 */
package unnamed;

import java.util.Locale;

public enum Language {
    ENGLISH("en"),
    GERMAN("de"),
    SPANISH("es", "ES"),
    FRENCH("fr"),
    ITALIAN("it"),
    JAPANESE("ja"),
    KOREAN("ko"),
    PORTUGUESE("pt", "BR"),
    RUSSIAN("ru"),
    CHINESE("zh", "CN");
    public final String code;
    public final String country;

    Language(String code) {
        this.code = code;
        this.country = "";
    }

    Language(String code, String country) {
        this.code = code;
        this.country = country;
    }

    /**
     * English chooses US or UK from the country of the device's default locale; every other
     * language builds a tag from its code and country.
     */
    public final Locale toLocale() {
        if (this == ENGLISH) {
            String isoCountry = Locale.getDefault().getISO3Country();
            if (isoCountry.equals("USA")) {
                return Locale.US;
            }
            return Locale.UK;
        }
        return Locale.forLanguageTag(this.code + "-" + this.country);
    }

    public static Language fromLanguageTag(String languageTag) {
        // Values are scanned in declaration order and the first match wins. A code without a
        // country matches by prefix, so "de-AT" gives GERMAN, while a bare "es" or "pt" matches
        // nothing and returns ENGLISH. A null tag throws NullPointerException on the first pass.
        for (Language language : values()) {

            // check for language matches without country matching like "en" for English
            if (language.country.isEmpty() && languageTag.startsWith(language.code)) {
                return language;
            }

            // check for language matches with country like "pt-BR" for Portuguese
            if (languageTag.equals(language.code + "-" + language.country)) {
                return language;
            }
        }

        // no match: fall back to English
        return ENGLISH;
    }
}
