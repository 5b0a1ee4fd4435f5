/*
 * Maps a stored integer code to a distance unit and the string resource for its short name.
 */
package io.sydarix.strong.common.enums;

import io.sydarix.strong.R;

public enum DistanceUnit {
    DISTANCE_US(1284, R.string.all__distance_us_imperial_short),
    DISTANCE_METRIC(14, R.string.all__distance_metric_km_short);

    private int value;
    private int shortName;

    DistanceUnit(int value, int shortName) {
        this.value = value;
        this.shortName = shortName;
    }

    /**
     * A code other than DISTANCE_US's, whether it is DISTANCE_METRIC's or unknown, yields
     * DISTANCE_METRIC.
     */
    public static DistanceUnit valueOf (int distanceUnitValue) {
        if (distanceUnitValue == DISTANCE_US.getValue()) {
            return DISTANCE_US;
        } else if (distanceUnitValue == DISTANCE_METRIC.getValue()) {
            return DISTANCE_METRIC;
        } else {
            return DISTANCE_METRIC;
        }
    }

    public int getValue() { return value; }

    public int getShortName() {
        return shortName;
    }
}
