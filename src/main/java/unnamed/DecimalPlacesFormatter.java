/*
 * Builds a DecimalFormat that groups integer digits in threes, always shows at least one digit,
 * and appends whatever suffix AppUtils2.zeroDecimals returns for the requested decimal places.
 */
package unnamed;

import java.text.DecimalFormat;

public final class DecimalPlacesFormatter implements NumberFormatter {
    public DecimalFormat format;
    public int decimalPlaces;

    public DecimalPlacesFormatter(int decimalPlaces) {
        if(format == null || decimalPlaces != this.decimalPlaces) {
            this.decimalPlaces = decimalPlaces;

            format = new DecimalFormat("###,###,###,##0".concat(AppUtils2.zeroDecimals(decimalPlaces)));
        }
    }
}
