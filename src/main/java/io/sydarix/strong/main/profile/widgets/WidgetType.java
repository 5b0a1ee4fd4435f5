/*
 * Widget kinds; of() matches a name ignoring case under Locale.ROOT and returns null when no
 * constant matches.
 */
package io.sydarix.strong.main.profile.widgets;

import java.util.Locale;

public enum WidgetType {
    NUTRITION,
    EXERCISE,
    PROFILE_ITEM,
    WORKOUTS_PER_WEEK;

    public static WidgetType of(String name) {
        for (WidgetType type : WidgetType.values()) {
            if (type.name().toLowerCase(Locale.ROOT).equals(name.toLowerCase(Locale.ROOT))) {
                return type;
            }
        }
        return null;
    }
}
