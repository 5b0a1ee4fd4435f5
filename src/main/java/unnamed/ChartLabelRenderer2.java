/*
 * Draws chart label texts and horizontal limit lines onto a Canvas, using the axis settings
 * inherited from AxisRenderer2. Label positions come from an interleaved array of x,y pairs, with
 * each y at an odd index. Each ColorDataSet in settings.entries supplies its own label, colours,
 * line width and a width value. That width value is passed through FloatArrayUtils.convertValues
 * as the y of a two-float array, and the converted y positions both the entry's label and its
 * line.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChartLabelRenderer2 extends AxisRenderer2 {
    public ChartLabelRenderer2(ChartBounds chartBounds, RendererConfig config, MatrixTransformer transformer) {
        super(chartBounds, config, transformer);
    }

    @Override
    public final void drawLabelTexts(Canvas canvas, float f, float[] fArr, float f2) {
        float measureHeight;
        for (int i = 0; i < this.settings.count; i++) {
            // The y of label i sits at index 2i+1, so label 2 reads index 5; f2 shifts every label
            // by the same amount and f is a shared x.
            canvas.drawText(this.settings.getLabel(i), f, fArr[(i * 2) + 1] + f2, this.labelPaint);
        }
        Iterator it = this.settings.entries.iterator();
        float[] fArr2 = {0.0f, 0.0f};
        while (it.hasNext()) {
            ColorDataSet colorDataSet = (ColorDataSet) it.next();
            int i2 = colorDataSet.textColor;
            String str = colorDataSet.label;
            // These paint settings stay on labelPaint after the loop, so any later drawing with it
            // keeps the bold fill-and-stroke style.
            this.labelPaint.setColor(i2);
            this.labelPaint.setTextSize(this.labelPaint.getTextSize());
            this.labelPaint.setPathEffect(null);
            this.labelPaint.setTypeface(null);
            this.labelPaint.setStrokeWidth(0.5f);
            this.labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
            this.labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Only index 1 is set, so x stays 0 and only the y component matters after conversion.
            fArr2[1] = colorDataSet.width;
            FloatArrayUtils.convertValues(fArr2);
            // centre the label vertically on the line position
            measureHeight = TextMeasure.calcTextHeight(this.labelPaint, str) / 2.0f;
            canvas.drawText(str, f, measureHeight + fArr2[1], this.labelPaint);
        }
    }

    @Override
    public final void drawLimitLines(Canvas canvas) {
        ChartBounds chartBounds = (ChartBounds) this.viewport;
        ArrayList arrayList = this.settings.entries;
        // With no entries nothing is drawn and limitPoints is left untouched.
        if (arrayList.size() > 0) {
            float[] fArr = this.limitPoints;
            int i = 0;
            fArr[0] = 0.0f;
            fArr[1] = 0.0f;
            Path path = this.limitLinePath;
            path.reset();
            while (i < arrayList.size()) {
                ColorDataSet colorDataSet = (ColorDataSet) arrayList.get(i);
                // Disabled entries are skipped, but i still advances so every entry is visited
                // once.
                if (colorDataSet.enabled) {
                    // Each entry saves and restores the canvas, so its widened clip never narrows
                    // the clip of the next entry.
                    int save = canvas.save();
                    RectF rectF = chartBounds.contentRect;
                    RectF rectF2 = chartBounds.contentRect;
                    RectF rectF3 = this.limitClipRect;
                    rectF3.set(rectF);
                    // A negative inset grows the clip vertically by lineWidth on both sides;
                    // content top 10, bottom 100 and lineWidth 4 give 6 to 104, so a thick line at
                    // an edge is not cut off.
                    rectF3.inset(0.0f, -colorDataSet.lineWidth);
                    canvas.clipRect(rectF3);
                    Paint paint = this.linePaint;
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(colorDataSet.color);
                    paint.setStrokeWidth(colorDataSet.lineWidth);
                    paint.setPathEffect(null);
                    fArr[1] = colorDataSet.width;
                    FloatArrayUtils.convertValues(fArr);
                    // The line spans the whole content width at the converted y.
                    path.moveTo(rectF2.left, fArr[1]);
                    path.lineTo(rectF2.right, fArr[1]);
                    canvas.drawPath(path, paint);
                    // Resetting keeps each drawn path to a single segment instead of adding up the
                    // earlier entries' lines.
                    path.reset();
                    canvas.restoreToCount(save);
                }
                i++;
            }
        }
    }
}
