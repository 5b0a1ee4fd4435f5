/*
 * Nutrition widget kinds. of() matches names case-insensitively under Locale.ROOT, e.g.
 * "daily_macros" gives DAILY_MACROS, and returns null when nothing matches.
 */
package io.sydarix.strong.main.profile.widgets;

import java.util.Locale;

public enum NutritionType {

    CALORIES_THIS_WEEK, DAILY_MACROS;

    public static NutritionType of(String type) {
        for (NutritionType t : NutritionType.values()) {
            if (t.name().toLowerCase(Locale.ROOT).equals(type.toLowerCase(Locale.ROOT))) {
                return t;
            }
        }
        return null;
    }
}
