/*
 * Formats an int with at least two digits using the default locale's digits. One Formatter,
 * StringBuilder and argument array are reused on every call.
 */
package unnamed;

import java.text.DecimalFormatSymbols;
import java.util.Formatter;
import java.util.Locale;

public final class ZeroPaddedFormatter implements IntFormatter {
    /**
     * Compared on each call to spot a locale whose zero digit differs; a locale change with the
     * same zero digit keeps the existing formatter.
     */
    public char zeroDigit;
    public Formatter formatter;
    public final StringBuilder builder = new StringBuilder();
    public final Object[] args = new Object[1];

    public ZeroPaddedFormatter() {
        final Locale locale = Locale.getDefault();
        formatter = new Formatter(builder, locale);
        zeroDigit = new DecimalFormatSymbols(locale).getZeroDigit();
    }

    @Override
    public String format(int time) {
        final Locale locale = Locale.getDefault();
        final char newZeroDigit = new DecimalFormatSymbols(locale).getZeroDigit();
        // Rebuild the formatter when the locale's zero digit changes.
        if (zeroDigit != newZeroDigit) {
            formatter = new Formatter(builder, locale);
            zeroDigit = new DecimalFormatSymbols(locale).getZeroDigit();
        }
        // The one-slot array is reused to avoid allocating arguments on each call.
        args[0] = time;
        builder.delete(0, builder.length()); // Clears builder.
        // %02d pads to two digits: 7 becomes "07", while 123 stays "123".
        formatter.format("%02d", args);
        // Formatter.toString returns the text of its destination, which is the builder cleared
        // above.
        return formatter.toString();
    }
}
