package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Axis labels of the weekly calories chart, by kind: 5 blanks every label (the left axis still
 * draws its line), 10 shows the value rounded to a whole number (the right axis, e.g. 1999.6
 * gives "2000").
 */
public final class LabelFormatter extends ValueFormatter {
    public final byte kind;

    public LabelFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        switch (kind) {
            case 5:
                return "";
            default:
                return String.valueOf(Math.round(value));
        }
    }
}
