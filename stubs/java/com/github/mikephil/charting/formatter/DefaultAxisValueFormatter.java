// Stand-in for MPAndroidChart (com.github.mikephil.charting; not served here, JitPack only): keeps the data it is given, computes what callers read, draws nothing.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Formats with thousands separators and the given number of decimals. */
public class DefaultAxisValueFormatter extends ValueFormatter {

    protected final DecimalFormat mFormat;
    protected final int digits;

    public DefaultAxisValueFormatter(int digits) {
        this.digits = digits;
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < digits; i++) {
            if (i == 0) {
                pattern.append('.');
            }
            pattern.append('0');
        }
        mFormat = new DecimalFormat(pattern.toString());
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
