/*
 * Formats an RPE: null gives "", whole values drop their decimals (8.0 gives "8"), and other
 * values use Double's own text (8.5 gives "8.5").
 */
package io.sydarix.strong.util.formatters;

import java.util.Locale;

public class RpeFormatter {

    public static String format(Double rpe) {
        if (rpe == null) {
            return "";
        } else if (rpe == rpe.longValue()) {
            return String.format(Locale.getDefault(), "%d", rpe.longValue());
        } else {
            return String.format("%s", rpe);
        }
    }
}
