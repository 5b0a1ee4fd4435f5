/*
 * Pairs each weight unit with a stored integer code and a short-name string resource, and maps a
 * code back to its unit.
 */
package io.sydarix.strong.common.enums;

import io.sydarix.strong.R;

public enum WeightUnit {
    WEIGHT_US(1538, R.string.all__weight_us),
    WEIGHT_METRIC(14, R.string.all__weight_metric);

    private int value;
    private int shortName;

    WeightUnit(int value, int shortName) {
        this.value = value;
        this.shortName = shortName;
    }

    public int getValue() {
        return value;
    }

    public int getShortName() {
        return shortName;
    }

    /**
     * Overloads the built-in valueOf(String). valueOf(1538) gives WEIGHT_US, and 14, 0 or any
     * other unknown code gives WEIGHT_METRIC.
     */
    public static WeightUnit valueOf(int value) {
        if (value == WEIGHT_US.getValue()) {
            return WEIGHT_US;
        } else if (value == WEIGHT_METRIC.getValue()) {
            return WEIGHT_METRIC;
        } else {
            return WEIGHT_METRIC;
        }
    }
}
