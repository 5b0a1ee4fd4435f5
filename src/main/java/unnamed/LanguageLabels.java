/*
 * Maps each Language to the string resource holding its name.
 */
package unnamed;

import io.sydarix.strong.R;

/** The name of each app language, as a string resource. */
public final class LanguageLabels {
    private LanguageLabels() {
    }

    public static int labelRes(Language language) {
        switch (language) {
            case ENGLISH: return R.string.all__language__english;
            case GERMAN: return R.string.all__language__german;
            case SPANISH: return R.string.all__language__spanish;
            case FRENCH: return R.string.all__language__french;
            case ITALIAN: return R.string.all__language__italian;
            case JAPANESE: return R.string.all__language__japanese;
            case KOREAN: return R.string.all__language__korean;
            case PORTUGUESE: return R.string.all__language__portuguese;
            case RUSSIAN: return R.string.all__language__russian;
            // Every Language not named above gets the Chinese label, not only Chinese itself; a
            // null language throws NullPointerException at the switch.
            default: return R.string.all__language__chinese;
        }
    }
}
