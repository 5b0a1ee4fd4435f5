/*
 * Converts between typed or stored distances and display strings in the chosen unit system, with
 * lengths kept in centimeters and distances in meters. Parsing methods clean the raw text with
 * FormatterHelper.parseableString, parse it as a double and scale it into the storage unit.
 * Display methods scale a stored value back by the same constants and format it with the default
 * locale. Unit choices arrive as int codes mapped through SizeUnit or DistanceUnit; a unit outside
 * the two handled cases yields -1 for the centimeter methods or null for the meter methods, which
 * the string methods turn into an empty string.
 */
package io.sydarix.strong.util.formatters;

import io.sydarix.strong.common.enums.DistanceUnit;
import io.sydarix.strong.common.enums.SizeUnit;

import java.util.Locale;

public class DistanceFormatter {
    /**
     * Used only when the value has a fraction and decimals are wanted; it rounds to two places, so
     * 11.811 shows as 11.81.
     */
    final private static String TWO_DECIMAL_FORMAT = "%.2f";
    final private static String INT_FORMAT = "%.0f";
    final static private double METERS_IN_KILOMETER = 1000;
    final static private double METERS_IN_MILE = 1609.34;
    final static private double CENTIMETERS_IN_INCH = 2.54;

    /**
     * Returns -1 when the text holds no number, when the unit is not handled, or when any step
     * throws, since every exception is caught here.
     */
    public static double centimetersFromString(String distance, int sizeUnitValue) {
        try {
            String parseable = FormatterHelper.parseableString(distance);
            // String has no numbers
            if (parseable == null)
                return -1;

            double enteredValue = Double.parseDouble(parseable);
            return getCentimeters(enteredValue, sizeUnitValue);
        } catch (Exception ex) {
            return -1;
        }
    }

    public static String getStringFromCentimeters(double centimeters, int sizeUnitValue, boolean hasDecimals){
        // -1 marks a missing or invalid value
        if (centimeters == -1) {
            return "";
        }

        double value = valueForCentimeters(centimeters, sizeUnitValue);
        // Unknown size unit
        if (value == -1) {
            return "";
        }

        String result;
        // Whole values print without decimals even when hasDecimals is true; 30 cm in SIZE_US is
        // 11.811 inches, giving "11.81" with decimals and "12" without, as %.0f rounds.
        if(value % 1 != 0 && hasDecimals) {
            result = String.format(Locale.getDefault(), TWO_DECIMAL_FORMAT, value);
        } else {
            result = String.format(Locale.getDefault(), INT_FORMAT, value);
        }
        return result;
    }

    /**
     * Example: 5000 m gives "5" in DISTANCE_METRIC, since 5.0 has no fraction, and "3.11" in
     * DISTANCE_US with decimals, from 5000 / 1609.34 = 3.107.
     */
    public static String stringFromMeters(Double meters, int distanceUnitValue, boolean hasDecimals) {
        if (meters == null) {
            return "";
        }

        Double converted = valueForMeters(meters, distanceUnitValue);

        if (converted == null) {
            return "";
        }

        String result;
        if(converted % 1 != 0 && hasDecimals) {
            result = String.format(Locale.getDefault(), TWO_DECIMAL_FORMAT, converted);
        } else {
            result = String.format(Locale.getDefault(), INT_FORMAT, converted);
        }
        return result;
    }


    private static Double valueForMeters(Double meters, int distanceUnitValue) {
        DistanceUnit distanceUnit = DistanceUnit.valueOf(distanceUnitValue);
        switch (distanceUnit) {
            case DISTANCE_US:
                return meters / METERS_IN_MILE;
            case DISTANCE_METRIC:
                return meters / METERS_IN_KILOMETER;
            default:
                return null;
        }
    }

    /**
     * Public float overload of the private Double version; the float is widened to double for the
     * division, and null marks an unhandled unit.
     */
    public static Double valueForMeters(float meters, int distanceUnitValue) {
        DistanceUnit distanceUnit = DistanceUnit.valueOf(distanceUnitValue);
        switch (distanceUnit) {
            case DISTANCE_US:
                return meters / METERS_IN_MILE;
            case DISTANCE_METRIC:
                return meters / METERS_IN_KILOMETER;
            default:
                return null;
        }
    }

    /**
     * Inverse of valueForCentimeters: inch values are multiplied by 2.54, metric values pass
     * through unchanged, and any other unit gives -1.
     */
    public static double getCentimeters (double value, int sizeUnitValue) {
        SizeUnit sizeUnit = SizeUnit.valueOf(sizeUnitValue);
        switch (sizeUnit) {
            case SIZE_US:
                value *= CENTIMETERS_IN_INCH;
                return value;

            case SIZE_METRIC:
                return value;

            default:
                return -1;
        }
    }

    public static double valueForCentimeters (double value, int sizeUnitValue) {
        SizeUnit sizeUnit = SizeUnit.valueOf(sizeUnitValue);
        switch (sizeUnit) {
            case SIZE_US:
                value /= CENTIMETERS_IN_INCH;
                return value;

            case SIZE_METRIC:
                return value;

            default:
                return -1;
        }
    }

    /**
     * For any unit other than DISTANCE_METRIC, converts a pace in seconds per kilometer to seconds
     * per mile by multiplying by 1.60934 and rounding, so 300 s/km becomes 483; for metric the
     * argument is returned as is.
     */
    public static Integer getSecondsPerDistanceUnit(Integer secondsPerKilometers, int distanceUnitValue) {
        if (distanceUnitValue == DistanceUnit.DISTANCE_METRIC.getValue()) {
            return secondsPerKilometers;
        }
        return (int) Math.round(((double) secondsPerKilometers) * (METERS_IN_MILE / 1000));
    }

    public static Double metersFromString(String distance, int distanceUnitValue) {
        String parseable = FormatterHelper.parseableString(distance);
        if (parseable == null)
            return null;

        // Text that is still not a number, such as "1.2.3", gives null as well.
        Double value;
        try {
            value = Double.parseDouble(parseable);
        } catch (NumberFormatException e) {
            return null;
        }
        // Example: "5" becomes 5000 m in DISTANCE_METRIC and 8046.7 m in DISTANCE_US.
        DistanceUnit distanceUnit = DistanceUnit.valueOf(distanceUnitValue);
        switch (distanceUnit) {
            case DISTANCE_METRIC:
                return value * METERS_IN_KILOMETER;
            case DISTANCE_US:
                return value * METERS_IN_MILE;
            default:
                return null;
        }
    }
}
