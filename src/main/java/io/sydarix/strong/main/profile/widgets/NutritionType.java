package io.sydarix.strong.main.profile.widgets;

public enum NutritionType {

    CALORIES_THIS_WEEK, DAILY_MACROS;

    /**
     * Matches names without regard to case, e.g. "daily_macros" gives DAILY_MACROS. An unknown
     * name returns null, and a null argument throws.
     */
    public static NutritionType of(String type) {
        for (NutritionType t : NutritionType.values()) {
            if (t.name().toLowerCase().equals(type.toLowerCase())) {
                return t;
            }
        }
        return null;
    }
}
