/*
 * Converts weights between stored kilograms and the metric or US unit named by an int unit value,
 * and formats or parses them. One lazily created instance holds a NumberFormat set to at most two
 * fraction digits with no grouping; every formatting method uses it, and the no-decimals path
 * changes its settings and then restores them. Unit values that match neither case convert to 0.
 * Parsing first passes text through FormatterHelper.parseableString, so commas work as decimal
 * separators.
 */
package io.sydarix.strong.util.formatters;

import io.sydarix.strong.common.enums.WeightUnit;

import java.text.NumberFormat;

public class WeightFormatter {
    /**
     * Dividing kilograms by this constant gives pounds, e.g. 100 kg ≈ 220.46 lb.
     */
    public static final double KILOGRAMS_PER_POUND = 0.45359237;
    private static final double KILOGRAMS_PER_TON = 1000.0;

    private static WeightFormatter weightFormatter = null;
    /**
     * Shared by all calls on the singleton; its two-decimal, ungrouped settings are the default
     * the other methods expect.
     */
    private NumberFormat numberFormat = NumberFormat.getInstance();

    private WeightFormatter() {
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setGroupingUsed(false);
    }

    public static WeightFormatter getInstance() {
        // The instance is created on the first call and reused after that.
        if (weightFormatter == null) {
            weightFormatter = new WeightFormatter();
        }

        return weightFormatter;
    }

    public String getKilogramsAsString(Double weightInKilograms, int weightUnitValue, boolean showDecimals) {
        String weightString;
        if (showDecimals) {
            weightString = stringFromKilograms(weightInKilograms, weightUnitValue);
        } else {
            weightString = stringFromKilogramsWithoutDecimals(weightInKilograms, weightUnitValue);
        }

        return weightString;
    }

    public String getWeightAsString(double weightInCorrectUnit) {
        return numberFormat.format(weightInCorrectUnit);
    }

    public String getPoundsAsString(Double weightInPounds, int weightUnitValue) {
        // Pounds are converted into the target unit before formatting: 45 lb in metric is 45 ×
        // 0.45359237 ≈ 20.41.
        double poundsInCorrectUnit = valueFromPounds(weightInPounds, weightUnitValue);
        return numberFormat.format(poundsInCorrectUnit);
    }

    private String stringFromKilograms(Double weightInKilograms, int weightUnitValue) {
        if (weightInKilograms == null) {
            return "";
        }
        double kilogramsInCorrectUnit = valueFromKilograms(weightInKilograms, weightUnitValue);

        return numberFormat.format(kilogramsInCorrectUnit);
    }

    private String stringFromKilogramsWithoutDecimals(Double weightInKilograms, int weightUnitValue) {
        if (weightInKilograms == null) {
            return "";
        }

        // Format without decimals and with grouping
        int maximumFractionDigitsOld = numberFormat.getMaximumFractionDigits();
        boolean groupingUsedOld = numberFormat.isGroupingUsed();
        // With these settings 2500.4 formats as "2,500" in an English locale.
        numberFormat.setMaximumFractionDigits(0);
        numberFormat.setGroupingUsed(true);

        double kilogramsInCorrectUnit = valueFromKilograms(weightInKilograms, weightUnitValue);
        String formattedString = numberFormat.format(kilogramsInCorrectUnit);

        // Reset number format
        numberFormat.setMaximumFractionDigits(maximumFractionDigitsOld);
        // Restoring is required because the same NumberFormat serves the two-decimal methods;
        // without it, later calls would drop decimals and add grouping.
        numberFormat.setGroupingUsed(groupingUsedOld);

        return formattedString;
    }

    /**
     * The float input is widened to double and converted the same way.
     */
    @SuppressWarnings("SameParameterValue")
    public double valueFromKilograms(float weightInKilograms, int weightUnitValue) {
        return valueFromKilograms((double) weightInKilograms, weightUnitValue);
    }

    public double valueFromKilograms(double weightInKilograms, int weightUnitValue) {
        double weightInCorrectUnit;

        WeightUnit weightUnit =  WeightUnit.valueOf(weightUnitValue);
        switch (weightUnit) {
            case WEIGHT_METRIC:
                weightInCorrectUnit = weightInKilograms;
                break;
            case WEIGHT_US:
                weightInCorrectUnit = weightInKilograms / WeightFormatter.KILOGRAMS_PER_POUND;
                break;
            default:
                // Unit values outside the two handled cases give 0 rather than an error.
                weightInCorrectUnit = 0;
                break;
        }

        return weightInCorrectUnit;
    }

    private double valueFromPounds(double weightInPounds, int weightUnitValue) {
        double weightInCorrectUnit;

        WeightUnit weightUnit =  WeightUnit.valueOf(weightUnitValue);
        switch (weightUnit) {
            case WEIGHT_METRIC:
                weightInCorrectUnit = weightInPounds * KILOGRAMS_PER_POUND;
                break;
            case WEIGHT_US:
                weightInCorrectUnit = weightInPounds;
                break;
            default:
                weightInCorrectUnit = 0;
                break;
        }

        return weightInCorrectUnit;
    }

    // Returns kilograms, or null if the string can't be parsed
    public Double kilogramsFromString(String weightString, int weightUnitValue) {
        // Null text, empty text or a single non-digit character gives null here; otherwise commas
        // have already been replaced by dots.
        weightString = FormatterHelper.parseableString(weightString);
        if (weightString == null) {
            return null;
        }
        // Text that gets past parseableString but is still not a number, such as "1.2.3", gives
        // null as well.
        double weightInCorrectUnit;
        try {
            weightInCorrectUnit = Double.parseDouble(weightString);
        } catch (NumberFormatException e) {
            return null;
        }
        double weightInKilograms;

        WeightUnit weightUnit =  WeightUnit.valueOf(weightUnitValue);
        switch (weightUnit) {
            case WEIGHT_METRIC:
                weightInKilograms = weightInCorrectUnit;
                break;
            case WEIGHT_US:
                // For example, "100" in the US unit gives 100 × 0.45359237 = 45.359237 kg.
                weightInKilograms = weightInCorrectUnit * WeightFormatter.KILOGRAMS_PER_POUND;
                break;
            default:
                weightInKilograms = 0;
                break;
        }

        return weightInKilograms;
    }
}
