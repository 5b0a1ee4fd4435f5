package unnamed;

import java.util.List;

/**
 * One point of the app's charts: x (the day, or the bar's slot), y and the data it stands for. A
 * stacked bar keeps its segments in stack, and y is their sum.
 */
public class ChartEntry {
    public float x;
    public float y;
    public Object data;
    public float[] stack;

    public ChartEntry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    /** A stacked bar: one segment per value. */
    public ChartEntry(float x, List<Float> segments) {
        this.x = x;
        this.stack = new float[segments.size()];
        float sum = 0.0F;
        for (int i = 0; i < stack.length; i++) {
            stack[i] = segments.get(i);
            sum += stack[i];
        }
        this.y = sum;
    }

    @Override
    public String toString() {
        return "ChartEntry(x=" + x + ", y=" + y + ")";
    }
}
