/*
 * Bar-chart data set whose entries may carry stacks of values. It tracks the largest stack size
 * across entries and widens the y range to stack sums instead of single values. The constructor
 * and calcMinMax both recount the stack size before range work, so maxEntryCount follows the
 * current entries. Every entry must be a BarEntry, or the casts throw ClassCastException.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartDataSet extends BaseDataSet {
    public int maxEntryCount;
    public int valueColor;
    public final int defaultColor;
    public final byte elementType;
    public Side axisDependency;
    public float yMin = 0.0f;

    public ChartDataSet(String str, ArrayList list) {
        super(list, str);
        this.maxEntryCount = 1;
        this.defaultColor = Color.rgb(215, 215, 215);
        // -16777216 is 0xFF000000, opaque black.
        this.valueColor = -16777216;
        // Throws on a null label, but only after the super constructor has already received it.
        str.getClass();
        this.elementType = 120;
        this.axisDependency = Side.LEFT;
        this.highlightColor = Color.rgb(0, 0, 0);
        updateMaxEntryCount(this.entries);
        calcEntryCounts(this.entries);
    }

    @Override
    public final void calcMinMax() {
        ArrayList entries = this.entries;
        // Recounted from scratch before the base range pass, so removed entries leave no stale
        // maximum.
        updateMaxEntryCount(entries);
        calcEntryCounts(entries);
        super.calcMinMax();
    }

    @Override
    public final void calcMinMaxEntry(ChartEntry chartEntry) {
        BarEntry barEntry = ((BarEntry) chartEntry);

        float f;
        float f2;
        barEntry.getClass();
        float y = barEntry.value;
        // Entries whose value is infinite or NaN are skipped entirely, their x position included.
        if (!(Float.isInfinite(y) || Float.isNaN(y))) {
            List list = barEntry.stackValues;
            // A plain entry widens y by its value. A stacked entry widens it from -negativeSum up
            // to positiveSum, e.g. negativeSum 2 and positiveSum 7 stretch the range to at least
            // -2..7.
            if (list == null) {
                f = this.minValue;
                float f3 = barEntry.value;
                if (f3 < f) super.minValue = f3;
                f2 = this.maxValue;
                y = barEntry.value;
                if (y > f2) {
                    this.maxValue = y;
                }
            } else {
                int size = list.size();
                f = (float) size;
                float f4 = f;
                // Also raises maxEntryCount for a longer stack, e.g. a 3-value stack lifts it from
                // 1 to 3.
                if (f4 > this.maxEntryCount) this.maxEntryCount = size;
                f = this.minValue;
                f2 = -barEntry.negativeSum;
                if (f2 < f) {
                    this.minValue = f2;
                }
                f2 = this.maxValue;
                float f5 = barEntry.positiveSum;
                if (f5 > f2) {
                    this.maxValue = f5;
                }
            }

            // The x range is widened from the entry's xValue independently of how y was handled.
            float f6 = this.xMin;
            f = barEntry.xValue;
            if (f < f6) {
                super.xMin = barEntry.xValue;
            }

            float f7 = barEntry.xValue;
            if (f7 > this.xMax) this.xMax = f7;
        }
    }

    public final void calcEntryCounts(ArrayList entries) {
        for (Object entry : entries) {
            List list = ((BarEntry) entry).stackValues;
            if (list != null) {
                list.size();
            }
        }
    }

    public final void updateMaxEntryCount(ArrayList entries) {
        // Starting at 1 means entries with no stack or a one-value stack never raise the count.
        this.maxEntryCount = 1;
        for (Object entry : entries) {
            List list = ((BarEntry) entry).stackValues;
            if (list == null) continue;
            int size = list.size();
            if (size > this.maxEntryCount) this.maxEntryCount = size;
        }
    }

    /**
     * True only when some entry has a stack of two or more values, as last counted by
     * updateMaxEntryCount or calcMinMaxEntry.
     */
    public final boolean hasMultipleStacks() {
        return this.maxEntryCount > 1;
    }
}
