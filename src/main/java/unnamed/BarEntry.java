package unnamed;

import java.util.List;

/**
 * A chart entry as ChartDataSet reads it: x, y, and for a stacked bar its segments with the sums of
 * the negative and the positive ones.
 */
public class BarEntry extends ChartEntry {
    public final float xValue;
    public final float value;
    public final List stackValues;
    public final float negativeSum;
    public final float positiveSum;

    /** A plain bar: no segments. */
    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
        this.xValue = x;
        this.value = y;
        this.stackValues = null;
        this.negativeSum = 0f;
        this.positiveSum = 0f;
    }

    public BarEntry(float x, List<Float> segments) {
        super(x, segments);
        float negative = 0f;
        float positive = 0f;
        for (Float segment : segments) {
            if (segment < 0f) {
                negative -= segment;
            } else {
                positive += segment;
            }
        }
        this.xValue = x;
        this.value = positive - negative;
        this.stackValues = segments;
        this.negativeSum = negative;
        this.positiveSum = positive;
    }
}
