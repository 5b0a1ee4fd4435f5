/*
 * Holds a fixed width and a label that must not be null. It also keeps a mutable line width,
 * starting at 1, and a color, starting at RGB 237, 91, 91.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

public final class ColorDataSet extends DataSetBase {
    public final float width;
    public final String label;
    public float lineWidth;
    public int color;

    public ColorDataSet(float width, String label) {
        super();
        label.getClass();
        this.width = width;
        this.label = label;
        this.lineWidth = 1.0F;
        this.color = Color.rgb(237, 91, 91);
        Paint.Style style = Paint.Style.FILL_AND_STROKE;
    }
}
