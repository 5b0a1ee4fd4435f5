package unnamed;

import java.util.ArrayList;

/**
 * Base of the chart data sets (ChartDataSet): the entries, a label, a line color and the x and y
 * ranges, which calcMinMax rebuilds from the entries through calcMinMaxEntry.
 */
public abstract class BaseDataSet {
    public final ArrayList entries;
    public final String label;
    public int color;
    public int highlightColor;
    public boolean isHighlightEnabled = true;
    public float minValue;
    public float maxValue;
    public float xMin;
    public float xMax;

    public BaseDataSet(ArrayList entries, String label) {
        this.entries = entries;
        this.label = label;
        calcMinMax();
    }

    public void calcMinMax() {
        minValue = Float.MAX_VALUE;
        maxValue = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (Object entry : entries) {
            calcMinMaxEntry((ChartEntry) entry);
        }
    }

    public abstract void calcMinMaxEntry(ChartEntry entry);

    public void setColor(int color) {
        this.color = color;
    }
}
