package unnamed;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * A key into UserPreferences. Each key supplies the value a lookup falls back to when nothing is
 * stored for it.
 */
public abstract class PreferenceKey {
    public abstract Object defaultValue();

    /**
     * Only a default locale whose country is USA gets US units; a country without a three-letter
     * code gets metric ones.
     */
    static boolean usesUsUnits() {
        try {
            return "USA".equalsIgnoreCase(Locale.getDefault().getISO3Country());
        } catch (MissingResourceException e) {
            return false;
        }
    }
}
