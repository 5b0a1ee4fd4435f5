package unnamed;

import java.text.DecimalFormat;

/** Weights as the bar lists show them: up to two decimals, none for whole numbers (20.0 gives "20", 2.5 gives "2.5"). */
public final class Formatters {
    private Formatters() {
    }

    public static String formatNumber(Double value) {
        return new DecimalFormat("0.##").format(value);
    }
}
