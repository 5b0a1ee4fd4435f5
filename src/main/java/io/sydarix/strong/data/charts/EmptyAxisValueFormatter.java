/*
 * Axis formatter that turns every value into an empty label.
 */
package io.sydarix.strong.data.charts;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class EmptyAxisValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return "";
    }

}
