package io.sydarix.strong.util;

import io.sydarix.strong.common.enums.WeightUnit;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class WeightUtil {

    /**
     * Creates the chosen weight value in the given unit
     * @param val the value in kg
     * @return the chosen value in the chosen unit
     */
    public static double kilogramsToChosenWeightMetric(final double val, final int unit) {
        // Rounds to 2 decimals, HALF_UP. Example: 100 kg shown in pounds is 220.4622… and becomes
        // 220.46.
        return round(valueFromKilograms(val, unit), 2);
    }

    /**
     * Snaps to the nearest 2.5 for metric and 5 for every other unit; an exact half rounds up. The
     * result is never below one step. Examples (metric): 41.2 gives 40, 41.25 gives 42.5, 1.0
     * gives 2.5.
     */
    public static double roundWarmUpWeight(double value, int unit) {
        double roundNumber;
        if (unit == WeightUnit.WEIGHT_METRIC.getValue()) {
            roundNumber = 2.5;
        } else {
            roundNumber = 5;
        }
        double rest = value % roundNumber;
        if (rest != 0) {
            if (rest < roundNumber / 2.0) {
                value -= rest;
            } else {
                value = value + (roundNumber - rest);
            }
        }

        if (value < roundNumber) {
            value = roundNumber;
        }
        return value;
    }

    private static double valueFromKilograms(final double kg, final int unit) {
        final WeightUnit type = WeightUnit.valueOf(unit);
        switch (type) {
            case WEIGHT_METRIC:
                return kg;
            case WEIGHT_US:
                // 0.45359237 kg per pound. Any unit other than the two handled yields 0.
                return kg / 0.45359237;
            default:
                return 0;
        }
    }

    /**
     * Creates the chosen weight value in the given unit
     * @param val the value in lb
     * @return the chosen value in the chosen unit
     */
    public static double valueFromPounds(final double val, final int unit) {
        final WeightUnit type = WeightUnit.valueOf(unit);
        switch (type) {
            case WEIGHT_METRIC:
                return val * 0.45359237;
            case WEIGHT_US:
                return val;
            default:
                return 0;
        }
    }

    /**
     * Round a value to a certain number of digits.  The rounding method being used is HALF UP,
     * which means that values ending in exactly .5 will be rounded up to the next integer.
     * @param value The double value to round
     * @param places The number of places over which to round, must be 0 or greater
     * @return The value after rounding
     */
    private static double round(double value, int places) {
        if (places < 0) {
            throw new IllegalArgumentException();
        }

        // new BigDecimal(double) takes the double's exact binary value. A value like 1.005, stored
        // slightly below that, therefore rounds to 1.0.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

}
