package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A chart's view port: the content rectangle inside the chart's size, and the touch (zoom/drag) matrix
 * MatrixTransformer applies between its value and offset matrices.
 */
public final class ChartBounds {
    public final RectF contentRect = new RectF();
    public final Matrix touchMatrix = new Matrix();
    public float chartWidth;
    public float chartHeight;
}
