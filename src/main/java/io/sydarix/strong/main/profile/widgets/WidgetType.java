package io.sydarix.strong.main.profile.widgets;

public enum WidgetType {
    NUTRITION,
    EXERCISE,
    PROFILE_ITEM,
    WORKOUTS_PER_WEEK;

    /**
     * Matching ignores case and returns null when no constant matches. A null name throws.
     */
    public static WidgetType of(String name) {
        for (WidgetType type : WidgetType.values()) {
            if (type.name().toLowerCase().equals(name.toLowerCase())) {
                return type;
            }
        }
        return null;
    }
}
