/*
 * Renders a vertical chart axis on an Android Canvas: value labels beside the content area, the
 * axis line on its left or right edge, horizontal grid lines, an optional zero line, and
 * horizontal limit lines with optional labels. Every drawing method reads RendererConfig through
 * settings and the content rectangle from bounds. When the inherited transformer is set, it maps
 * chart values to screen positions. computeLabelPositions feeds both drawLabels and drawGridLines,
 * so labels and grid lines share the same y positions. Paths, rectangles and point buffers are
 * fields reused across draw calls rather than allocated per frame.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import java.util.ArrayList;

public class AxisRenderer2 extends ChartRendererBase {

    /**
     * Stroke paint used only for the zero line; it is created in the constructor and recolored on
     * each drawGridLines call.
     */
    public final Paint zeroLinePaint;
    public final RendererConfig settings;
    /**
     * Scratch path that is reset before and after each grid line, so it holds at most one segment
     * when drawn.
     */
    public final Path gridPath = new Path();

    /**
     * Scratch clip rectangle: the content rectangle grown vertically by 0.5 dp, so lines lying
     * exactly on the top or bottom edge are not cut in half.
     */
    public final RectF gridClipRect = new RectF();

    /**
     * Interleaved x,y pairs, two floats per axis entry; computeLabelPositions replaces the array
     * whenever the entry count changes the required length.
     */
    public float[] labelPositions = new float[2];

    public final Path zeroLinePath = new Path();

    public final RectF zeroClipRect = new RectF();

    public final Path limitLinePath = new Path();

    /**
     * A single point buffer, with x at index 0 and y at index 1; each limit line's value is
     * written here and then mapped in place.
     */
    public final float[] limitPoints;

    public final RectF limitClipRect;

    /**
     * Builds the label position buffer. It is reallocated to twice entryCount when its length
     * differs, then each entry value is written into the y slot (odd index) of its pair, and x
     * slots are left untouched. The loop walks even indices from 0 in steps of 2 until it reaches
     * the bound returned by lastElement; with 3 entries the buffer has 6 floats and entries 0, 1
     * and 2 land in slots 1, 3 and 5. The transformer, when present, then maps the whole buffer in
     * place; without one the raw values are returned.
     */
    public final float[] computeLabelPositions() {
        float[] positions = this.labelPositions;
        int length = positions.length;
        AxisBaseConfig axisConfig = this.settings;
        int size = axisConfig.entryCount * 2;
        if (length != size) {
            positions = new float[size];
            this.labelPositions = positions;
        }
        int lastIndex = positions.length - 1;
        int index = 0;
        int last = ProgressionUtils.lastElement(0, lastIndex, 2);
        // A negative bound means the buffer is empty, so no entry is read.
        if (last >= 0) {
            while (true) {
                positions[index + 1] = axisConfig.entries[index / 2];
                if (index == last) {
                    break;
                }
                index += 2;
            }
        }
        MatrixTransformer matrixTransformer = this.transformer;
        if (matrixTransformer != null) {
            matrixTransformer.mapPoints(positions);
        }
        return positions;
    }

    /**
     * Draws one formatted label per pair at x = xOffset and y = the pair's y plus yOffset, using
     * labelPaint as drawLabels configured it. count is capped by both entryCount and the number of
     * pairs in positions, so a shorter buffer never causes an out-of-range read. The pooled anchor
     * point is returned to the pool after the loop.
     */
    public void drawLabelTexts(Canvas c, float xOffset, float[] positions, float yOffset) {
        RendererConfig rendererConfig = this.settings;
        rendererConfig.getClass();
        int count = Math.min(rendererConfig.entryCount, positions.length / 2);
        float anchorX = 0.0f;
        float offset = TextMeasure.dpToPx(0.0f);
        Paint paint = this.labelPaint;
        Paint.Align textAlign = paint.getTextAlign();
        int alignCase;
        if (textAlign == null) {
            alignCase = -1;
        } else {
            alignCase = x19.$SwitchMap$android$graphics$Paint$Align[textAlign.ordinal()];
        }
        // The switch-mapped text alignment chooses the anchor's x fraction: case 1 gives 1.0, case
        // 2 gives 0.5, and anything else, including a null alignment, keeps 0.
        if (alignCase != 1) {
            if (alignCase == 2) {
                anchorX = 0.5f;
            }
        } else {
            anchorX = 1.0f;
        }
        PointPool pool = FloatPoint.pool;
        FloatPoint anchor = FloatPoints.obtain(anchorX, 0.5f);
        TextMeasure.dpToPx(rendererConfig.yOffset);
        for (int i = 0; i < count; i++) {
            c.drawText(rendererConfig.getFormattedLabel(i), xOffset + offset, positions[(i * 2) + 1] + yOffset, paint);
        }
        FloatPoint.pool.recycle(anchor);
    }

    /**
     * Does nothing when the axis is disabled; otherwise it configures labelPaint from settings and
     * places labels just outside the content rectangle on the configured side.
     */
    public final void drawLabels(Canvas c) {
        ChartBounds chartBounds = (ChartBounds) this.bounds;
        RendererConfig rendererConfig = this.settings;
        if (rendererConfig.enabled) {
            float[] positions = computeLabelPositions();
            Paint paint = this.labelPaint;
            paint.setTypeface(null);
            DisplayMetrics metrics = TextMeasure.displayMetrics;
            paint.setTextSize(TextMeasure.dpToPx(rendererConfig.textSize));
            paint.setColor(rendererConfig.textColor);
            float xOffset = TextMeasure.dpToPx(rendererConfig.xOffset);
            // Shifts each baseline down by the height of "A" divided by 2.5 plus the configured
            // offset, so the text sits roughly centered on its y; for a 10 px glyph and zero
            // offset that is 4 px.
            float yOffset = (TextMeasure.textHeight(paint, "A") / 2.5f) + TextMeasure.dpToPx(rendererConfig.yOffset);
            // On the LEFT side, labels end xOffset to the left of the content area and are
            // right-aligned; on any other side, they start xOffset to its right and are
            // left-aligned.
            float x = rendererConfig.side == Side.LEFT ? chartBounds.contentRect.left - xOffset : chartBounds.contentRect.right + xOffset;
            paint.setTextAlign(rendererConfig.side == Side.LEFT ? Paint.Align.RIGHT : Paint.Align.LEFT);
            drawLabelTexts(c, x, positions, yOffset);
        }
    }

    /**
     * Draws a 0.5 dp vertical line along the content rectangle's left edge for Side.LEFT,
     * otherwise along its right edge; nothing is drawn unless both enabled and drawAxisLine are
     * set.
     */
    public final void drawAxisLine(Canvas c) {
        RendererConfig rendererConfig = this.settings;
        if (rendererConfig.enabled && rendererConfig.drawAxisLine) {
            Paint paint = this.axisLinePaint;
            paint.setColor(rendererConfig.axisLineColor);
            paint.setStrokeWidth(TextMeasure.dpToPx(0.5f));
            ChartBounds chartBounds = (ChartBounds) this.bounds;
            if (rendererConfig.side == Side.LEFT) {
                RectF rect = chartBounds.contentRect;
                float left = rect.left;
                c.drawLine(left, rect.top, left, rect.bottom, paint);
                return;
            }
            RectF rect = chartBounds.contentRect;
            float right = rect.right;
            c.drawLine(right, rect.top, right, rect.bottom, paint);
        }
    }

    /**
     * Draws one full-width horizontal grid line per label position, then the zero line. Each runs
     * inside its own save, clip and restore block, so the clip does not leak into later drawing.
     * Grid lines and the zero line are switched independently, but both require the axis to be
     * enabled.
     */
    public final void drawGridLines(Canvas c) {
        ChartBounds chartBounds = (ChartBounds) this.bounds;
        RendererConfig rendererConfig = this.settings;
        if (rendererConfig.enabled) {
            if (rendererConfig.drawGridLines) {
                int saveCount = c.save();
                RectF rect = chartBounds.contentRect;
                RectF contentRect = chartBounds.contentRect;
                this.gridClipRect.set(rect);
                DisplayMetrics metrics = TextMeasure.displayMetrics;
                // A negative inset grows the rectangle by 0.5 dp above and below.
                this.gridClipRect.inset(0.0f, -TextMeasure.dpToPx(0.5f));
                c.clipRect(this.gridClipRect);
                float[] positions = computeLabelPositions();
                Paint paint = this.gridPaint;
                paint.setColor(rendererConfig.gridColor);
                paint.setStrokeWidth(TextMeasure.dpToPx(0.5f));
                paint.setPathEffect(null);
                this.gridPath.reset();
                int lastIndex = positions.length - 1;
                int index = 0;
                int last = ProgressionUtils.lastElement(0, lastIndex, 2);
                if (last >= 0) {
                    while (true) {
                        this.gridPath.moveTo(contentRect.left, positions[index + 1]);
                        this.gridPath.lineTo(contentRect.right, positions[index + 1]);
                        // Each line is drawn and the path reset on its own, so the path never
                        // accumulates segments across iterations.
                        c.drawPath(this.gridPath, paint);
                        this.gridPath.reset();
                        if (index == last) {
                            break;
                        }
                        index += 2;
                    }
                }
                c.restoreToCount(saveCount);
            }
            // The zero line needs the transformer to find where value 0 lands, so it is skipped
            // without one even when drawZeroLine is set.
            if (rendererConfig.drawZeroLine) {
                MatrixTransformer matrixTransformer = this.transformer;
                if (matrixTransformer != null) {
                    int saveCount = c.save();
                    RectF rect = chartBounds.contentRect;
                    this.zeroClipRect.set(rect);
                    this.zeroClipRect.inset(0.0f, -TextMeasure.dpToPx(0.5f));
                    c.clipRect(this.zeroClipRect);
                    // Only the y of the mapped origin is used; the line spans the full content
                    // width.
                    PointD zeroPoint = matrixTransformer.mapPoint(0.0f, 0.0f);
                    Paint paint = this.zeroLinePaint;
                    paint.setColor(rendererConfig.zeroLineColor);
                    paint.setStrokeWidth(TextMeasure.dpToPx(0.5f));
                    this.zeroLinePath.reset();
                    this.zeroLinePath.moveTo(rect.left, (float) zeroPoint.y);
                    this.zeroLinePath.lineTo(rect.right, (float) zeroPoint.y);
                    c.drawPath(this.zeroLinePath, paint);
                    c.restoreToCount(saveCount);
                }
            }
        }
    }

    /**
     * Draws every enabled limit line as a horizontal line at its mapped value, clipped to the
     * content area grown by that line's width, plus an optional right-aligned label near it.
     * Returns at once when the list is empty. Style, color and width are set again for each line
     * because drawing a label switches the paint to FILL_AND_STROKE.
     */
    public void drawLimitLines(Canvas c) {
        ChartBounds chartBounds = (ChartBounds) this.bounds;
        ArrayList limitLines = this.settings.limitLines;
        if (limitLines.isEmpty()) {
            return;
        }
        this.limitPoints[0] = 0.0f;
        this.limitPoints[1] = 0.0f;
        this.limitLinePath.reset();
        for (ColorDataSet colorDataSet : (ArrayList<ColorDataSet>) limitLines) {
            if (colorDataSet.enabled) {
                int saveCount = c.save();
                RectF rect = chartBounds.contentRect;
                RectF contentRect = chartBounds.contentRect;
                this.limitClipRect.set(rect);
                DisplayMetrics metrics = TextMeasure.displayMetrics;
                this.limitClipRect.inset(0.0f, -TextMeasure.dpToPx(colorDataSet.lineWidth));
                c.clipRect(this.limitClipRect);
                Paint paint = this.limitLinePaint;
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(colorDataSet.color);
                paint.setStrokeWidth(TextMeasure.dpToPx(colorDataSet.lineWidth));
                paint.setPathEffect(null);
                // The data set's width field supplies the y value that is mapped to a screen
                // position.
                this.limitPoints[1] = colorDataSet.width;
                MatrixTransformer matrixTransformer = this.transformer;
                if (matrixTransformer != null) {
                    matrixTransformer.mapPoints(this.limitPoints);
                }
                this.limitLinePath.moveTo(contentRect.left, this.limitPoints[1]);
                this.limitLinePath.lineTo(contentRect.right, this.limitPoints[1]);
                c.drawPath(this.limitLinePath, paint);
                this.limitLinePath.reset();
                String label = colorDataSet.label;
                float lineY = this.limitPoints[1];
                RectF clipRect = this.limitClipRect;
                // The label is drawn only when the line itself falls within the clip, and an empty
                // label is never drawn.
                boolean visible = lineY >= clipRect.top && lineY <= clipRect.bottom;
                if (label.length() > 0 && visible) {
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setPathEffect(null);
                    paint.setColor(colorDataSet.textColor);
                    paint.setTypeface(null);
                    paint.setStrokeWidth(0.5f);
                    paint.setTextSize(TextMeasure.dpToPx(colorDataSet.textSize));
                    float labelHeight = TextMeasure.textHeight(paint, label);
                    float xOffset = TextMeasure.dpToPx(4.0f) + TextMeasure.dpToPx(colorDataSet.xOffset);
                    float lineOffset = TextMeasure.dpToPx(colorDataSet.lineWidth) + labelHeight;
                    float yOffset = TextMeasure.dpToPx(colorDataSet.yOffset) + lineOffset;
                    // Works out to the line's y minus the line width and the y offset in pixels,
                    // which places the baseline just above the line; for example, a line at 200 px
                    // with a 2 px width and no offset gives 198.
                    float textY = (this.limitPoints[1] - yOffset) + labelHeight;
                    // Keeps the baseline at least one text height below the content top so the
                    // label is not clipped; maxY is raised to minY when the content rectangle is
                    // shorter than the text, so the clamp range stays valid.
                    float minY = labelHeight + contentRect.top;
                    float maxY = Math.max(contentRect.bottom, minY);
                    float clampedY = RangeUtils.coerceIn(textY, minY, maxY);
                    paint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, contentRect.right - xOffset, clampedY, paint);
                }
                c.restoreToCount(saveCount);
            }
        }
    }

    /**
     * Creates the zero line paint, gives labelPaint its default color and a 10 dp text size, and
     * allocates the limit line point buffer and clip rectangle used by drawLimitLines.
     */
    public AxisRenderer2(ChartBounds chartBounds, RendererConfig rendererConfig, MatrixTransformer matrixTransformer) {
        super(chartBounds, matrixTransformer, rendererConfig);
        this.settings = rendererConfig;
        Paint paint = new Paint(1);
        paint.setColor(-7829368);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(Paint.Style.STROKE);
        this.zeroLinePaint = paint;
        this.labelPaint.setColor(-16777216);
        this.labelPaint.setTextSize(TextMeasure.dpToPx(10.0f));
        float[] points = new float[2];
        points[0] = 0.0f;
        points[1] = 0.0f;
        this.limitPoints = points;
        this.limitClipRect = new RectF();
    }
}
