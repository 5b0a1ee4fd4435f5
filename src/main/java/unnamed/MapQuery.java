package unnamed;

import java.text.NumberFormat;

/**
 * Number formatting for measurement values.
 */
public final class MapQuery {
    private MapQuery() {
    }

    /**
     * value with at most four fraction digits in the default locale, e.g. 80.12345 gives
     * "80.1235"; grouping adds the thousands separators.
     */
    public static String formatFourDigits(double value, boolean grouping) {
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(4);
        format.setGroupingUsed(grouping);
        return format.format(value);
    }
}
