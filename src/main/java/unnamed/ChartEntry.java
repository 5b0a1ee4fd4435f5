package unnamed;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * One point of the app's charts: x (the day, or the bar's slot), y and the data it stands for. A
 * stacked bar keeps its segments in its y values, and y is their sum.
 */
public class ChartEntry extends BarEntry {

    public ChartEntry(float x, float y, Object data) {
        super(x, y);
        setData(data);
    }

    /** A stacked bar: one segment per value. */
    public ChartEntry(float x, List<Float> segments) {
        super(x, toArray(segments));
    }

    private static float[] toArray(List<Float> segments) {
        float[] stack = new float[segments.size()];
        for (int i = 0; i < stack.length; i++) {
            stack[i] = segments.get(i);
        }
        return stack;
    }

    @Override
    public String toString() {
        return "ChartEntry(x=" + getX() + ", y=" + getY() + ")";
    }
}
