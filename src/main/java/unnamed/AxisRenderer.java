/*
 * Renders a horizontal chart axis on an Android Canvas: label text, vertical grid lines and
 * vertical limit lines with optional captions. Axis values become pixel x positions through the
 * optional MatrixTransformer, and drawing is clipped to the content rectangle of ChartBounds.
 * computeAxisRange narrows the value range to the visible window when zoomed, then computeAxis
 * measures the labels around the base computation so the axis's labelWidth and labelHeight stay
 * current. The draw methods reuse the Path, RectF and float-array fields as scratch buffers, and
 * each resets or overwrites a buffer before using it again.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;

public class AxisRenderer extends ChartRendererBase {

    /**
     * Axis whose entries, labels and formatter are read when drawing, and whose labelWidth and
     * labelHeight are written by measureLabels.
     */
    public final AxisModel axis;

    public final Path gridPath = new Path();
    public final RectF clipRect = new RectF();
    /**
     * Interleaved x,y pairs for grid lines, kept across frames; not final because drawGridLines
     * replaces it when its length no longer matches the entry count.
     */
    public float[] positionBuffer = new float[2];
    /**
     * Two-float scratch pair used to map one limit-line value to pixels.
     */
    public final float[] pointBuffer = new float[2];
    public final RectF limitClipRect = new RectF();
    /**
     * Endpoints x0, y0, x1, y1 of the limit line being drawn.
     */
    public final float[] limitLineBuffer = new float[4];
    public final Path limitLinePath = new Path();

    public AxisRenderer(ChartBounds chart, AxisModel axis, MatrixTransformer matrix) {
        super(chart, matrix, axis);
        this.axis = axis;

        // Default label style of black, centred, 10 dp; measureLabels later replaces the text size
        // with the axis's own.
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TextMeasure.dpToPx(10f));
    }

    @Override
    public final void computeAxisRange(float min, float max) {
        ChartBounds chart = (ChartBounds) chartBounds;
        MatrixTransformer matrix = this.matrix;
        // while zoomed in, take the range from the visible part of the content
        if (matrix != null && chart.contentRect.width() > 10f
                && (chart.scaleX > chart.minScaleX || chart.minScaleX > 1f)) {
            // The content's left and right edges, with y taken at the top, are mapped back to data
            // values, so min and max become the first and last visible values; a content width of
            // 10 px or less keeps the passed range.
            matrix.mapPointInverse(chart.contentRect.left, chart.contentRect.top, pointMin);
            matrix.mapPointInverse(chart.contentRect.right, chart.contentRect.top, pointMax);

            min = (float) pointMin.x;
            max = (float) pointMax.x;
        }
        computeAxis(min, max);
    }

    @Override
    public void computeAxis(float min, float max) {
        // Labels are measured both before and after the base computation, so the stored sizes
        // reflect the entries as they stand once it returns.
        measureLabels();
        super.computeAxis(min, max);
        measureLabels();
    }

    @Override
    public final double valueToPixel(double value) {
        float frameContentWidth = ((ChartBounds) chartBounds).contentRect.width();

        // A zero or negative content width returns 0 instead of dividing by it.
        if (frameContentWidth <= 0f) return 0;

        // Example: labelWidth 30, value 100 and a 300 px content width give 30 * 100 / 300 = 10.
        return axis.labelWidth * value / frameContentWidth;
    }

    public final void measureLabels() {
        String longest = "";
        // The longest label is picked by character count, not rendered width; on ties the first
        // wins, and with no entries the empty string is measured.
        for (int i = 0; i < axis.entryCount; i++) {
            String label = axis.getLabel(i);
            if (longest.length() < label.length()) {
                longest = label;
            }
        }

        Paint paint = this.paint;
        paint.setTypeface(null);
        paint.setTextSize(TextMeasure.dpToPx(axis.textSize));
        TextMetrics metrics = TextMeasure.measureText(paint, longest);
        float labelWidth = metrics.width;
        // The height of "Q" serves as the height of one line of text.
        float oneLineHeight = TextMeasure.textHeight(paint, "Q");

        // bounding box of the label rotated by 0 degrees
        float rotatedWidth = Math.abs((float) Math.sin(0.0) * oneLineHeight)
                + Math.abs((float) Math.cos(0.0) * labelWidth);
        float rotatedHeight = Math.abs((float) Math.cos(0.0) * oneLineHeight)
                + Math.abs((float) Math.sin(0.0) * labelWidth);

        // Since sin 0 = 0 and cos 0 = 1, the box is exactly labelWidth by oneLineHeight, e.g. a 42
        // x 12 label gives a 42 x 12 box. Both box and metrics come from TextMetrics.pool and are
        // recycled below, so neither may be kept after this method.
        TextMetrics box = (TextMetrics) TextMetrics.pool.get();
        box.width = rotatedWidth;
        box.height = rotatedHeight;

        CursorUtils.round(labelWidth);
        CursorUtils.round(oneLineHeight);
        // Only the rounded box sizes are stored on the axis.
        axis.labelWidth = CursorUtils.round(box.width);
        axis.labelHeight = CursorUtils.round(box.height);

        TextMetrics.pool.recycle(box);
        TextMetrics.pool.recycle(metrics);
    }

    /**
     * Draws one vertical line at x from the content bottom to its top with gridPaint, then resets
     * the caller's path so it is empty for the next line.
     */
    public final void drawGridLine(Canvas canvas, float x, Path gridPath) {
        ChartBounds chart = (ChartBounds) chartBounds;
        gridPath.moveTo(x, chart.contentRect.bottom);
        gridPath.lineTo(x, chart.contentRect.top);
        canvas.drawPath(gridPath, gridPaint);
        gridPath.reset();
    }

    /**
     * Draws the formatted label of each entry whose mapped x lies inside the chart's left and
     * right bounds, with the text top at startYPosition; anchor shifts the text by fractions of
     * its width and line height.
     */
    public void drawLabels(Canvas canvas, float startYPosition, FloatPoint anchor) {
        ChartBounds chart = (ChartBounds) chartBounds;
        AxisModel axis = this.axis;

        float labelWidth;

        // Entries fill the even slots as x values; the odd y slots stay 0 because only x is read
        // after mapping.
        float[] positions = new float[axis.entryCount * 2];
        // The loop steps over the x slots by 2 and breaks once i reaches end; a negative end skips
        // it.
        for (int i = 0, end = RealmUtil.alignToStep(0, positions.length - 1, 2); end >= 0; i += 2) {
            positions[i] = axis.entries[i / 2];
            if (i == end) break;
        }
        final MatrixTransformer matrix = this.matrix;
        if (matrix != null) {
            matrix.mapPoints(positions);
        }

        boolean centeringEnabled = axis.avoidFirstLastClipping;
        boolean tooLarge;
        float x;
        String formattedLabel;
        Paint paint = this.paint;

        for (int i = 0, end = RealmUtil.alignToStep(0, positions.length - 1, 2); end >= 0; i += 2) {
            x = positions[i];
            if (chart.isInBoundsLeft(x) && chart.isInBoundsRight(x)) {
                ValueFormatter valueFormatter = axis.getValueFormatter();
                formattedLabel = valueFormatter.getFormattedValue(axis.entries[i / 2], axis);

                // The first and last labels are adjusted only when avoidFirstLastClipping is set,
                // and the last one only when there is more than one entry.
                if (centeringEnabled && i / 2 == axis.entryCount - 1 && axis.entryCount > 1) {
                    labelWidth = TextMeasure.textWidth(paint, formattedLabel);
                    float width = chart.chartWidth;
                    float offsetSize = width - chart.contentRect.right;
                    // The last label moves left by half its width only when it is wider than twice
                    // the right margin and would run past chartWidth; e.g. chartWidth 400, content
                    // right 390, a 30 px label at x 380: 30 > 20 and 410 > 400, so x becomes 365.
                    tooLarge = labelWidth > offsetSize * 2 && x + labelWidth > width;
                    if (tooLarge) {
                        x -= labelWidth / 2f;
                    }
                } else if (centeringEnabled && i == 0) {
                    labelWidth = TextMeasure.textWidth(paint, formattedLabel);
                    // The first label moves right by half its width whenever the option is set.
                    x += labelWidth / 2f;
                }

                Paint.FontMetrics fontMetrics = TextMeasure.fontMetricsBuffer;
                float lineHeight = paint.getFontMetrics(fontMetrics);
                Rect bounds = TextMeasure.boundsBuffer;
                paint.getTextBounds(formattedLabel, 0, formattedLabel.length(), bounds);
                // With LEFT alignment, subtracting bounds.left and adding the negated ascent puts
                // the text's left edge at x and its ascent line at startYPosition.
                float drawOffsetX = 0f - bounds.left;
                float drawOffsetY = -fontMetrics.ascent + 0f;

                Paint.Align originalAlign = paint.getTextAlign();
                // Alignment is forced to LEFT for the offset math and restored after drawing, so
                // the paint's previous alignment is kept.
                paint.setTextAlign(Paint.Align.LEFT);
                // shift the text by the anchor fraction of its size
                if (anchor.x != 0f || anchor.y != 0f) {
                    // Example: anchor (0.5, 1) on a 40 px wide label moves it 20 px left and one
                    // line height up, centring it on x above startYPosition.
                    drawOffsetX -= bounds.width() * anchor.x;
                    drawOffsetY -= lineHeight * anchor.y;
                }
                canvas.drawText(formattedLabel, drawOffsetX + x, drawOffsetY + startYPosition, paint);
                paint.setTextAlign(originalAlign);
            }
            if (i == end) break;
        }
    }

    public void drawGridLines(Canvas canvas) {
        AxisModel axis = this.axis;
        // Nothing is drawn unless both the axis and its grid lines are enabled.
        if (!(axis.drawGridLinesEnabled && axis.enabled)) return;

        final int save = canvas.save();

        final ChartBounds chart = (ChartBounds) chartBounds;
        RectF contentRect = chart.contentRect;
        clipRect.set(contentRect);
        // The clip is widened by 0.5 dp on the left and right so a grid line lying on a content
        // edge still shows in full.
        clipRect.inset(-TextMeasure.dpToPx(0.5f), 0);
        canvas.clipRect(clipRect);

        float[] positions = positionBuffer;

        // The buffer is reallocated only when its length stops matching baseAxis.entryCount * 2.
        if (positions.length != this.baseAxis.entryCount * 2) {
            positions = new float[axis.entryCount * 2];
            positionBuffer = positions;
        }

        int i, end;
        float x;

        for (i = 0, end = RealmUtil.alignToStep(0, positions.length - 1, 2); end >= 0; i += 2) {
            // Both slots of each pair get the entry value; only the mapped x is used for the line.
            positions[i] = positions[i + 1] = axis.entries[i / 2];
            if (i == end) break;
        }

        MatrixTransformer matrix = this.matrix;
        if (matrix != null) {
            matrix.mapPoints(positions);
        }

        // gridPaint is configured on every call, right before the lines are drawn.
        setupGridPaint();

        final Path gridPath = this.gridPath;
        gridPath.reset();

        for (i = 0, end = RealmUtil.alignToStep(0, positions.length - 1, 2); end >= 0; i += 2) {
            x = positions[i];
            drawGridLine(canvas, x, gridPath);
            if (i == end) break;
        }

        // Restoring to the saved count drops the clip set above.
        canvas.restoreToCount(save);
    }

    /**
     * Sets gridPaint to the axis grid colour with a 0.5 dp stroke and clears any path effect so
     * the line is solid.
     */
    public final void setupGridPaint() {
        Paint gridPaint = this.gridPaint;
        gridPaint.setColor(axis.gridColor);
        gridPaint.setStrokeWidth(TextMeasure.dpToPx(0.5f));
        gridPaint.setPathEffect(null);
    }

    /**
     * Draws each enabled limit line as a vertical stroke across the content at its mapped value,
     * plus its label near the content top when the line falls inside the clip and the label isn't
     * empty.
     */
    public final void drawLimitLines(Canvas canvas) {
        ChartBounds chart = (ChartBounds) chartBounds;

        ArrayList<ColorDataSet> limitLines = axis.limitLines;
        // An empty list returns before the canvas is saved or clipped.
        if (limitLines.isEmpty()) return;

        float[] pointBuffer = this.pointBuffer;
        pointBuffer[0] = 0f;
        pointBuffer[1] = 0f;
        MatrixTransformer matrix = this.matrix;
        for (ColorDataSet limitLine : limitLines) {
            if (limitLine.enabled) {
                final int save = canvas.save();

                RectF contentRect = chart.contentRect;
                RectF frame = chart.contentRect;

                limitClipRect.set(contentRect);
                // The clip is widened by the line's own width so a line at a content edge isn't
                // cut in half.
                limitClipRect.inset(-TextMeasure.dpToPx(limitLine.lineWidth), 0f);
                canvas.clipRect(limitClipRect);

                // The limit value is read from the line's width field and mapped to pixels; only
                // the x result is used.
                pointBuffer[0] = limitLine.width;
                pointBuffer[1] = 0f;

                if (matrix != null) {
                    matrix.mapPoints(pointBuffer);
                }

                // draw the limit-line
                final float[] linePoints = limitLineBuffer;
                linePoints[0] = pointBuffer[0];
                linePoints[1] = frame.top;
                linePoints[2] = pointBuffer[0];
                linePoints[3] = frame.bottom;

                Path limitLinePath = this.limitLinePath;
                limitLinePath.reset();

                limitLinePath.moveTo(linePoints[0], linePoints[1]);
                limitLinePath.lineTo(linePoints[2], linePoints[3]);

                Paint limitPaint = limitLinePaint;
                // The paint is set back to STROKE for each line because the label code below
                // switches it to FILL_AND_STROKE.
                limitPaint.setStyle(Paint.Style.STROKE);
                limitPaint.setColor(limitLine.color);
                limitPaint.setStrokeWidth(TextMeasure.dpToPx(limitLine.lineWidth));
                limitPaint.setPathEffect(null);
                canvas.drawPath(limitLinePath, limitPaint);

                // The label is drawn only when the mapped x lies within the widened clip
                // rectangle.
                boolean lineInBounds = pointBuffer[0] >= limitClipRect.left && pointBuffer[0] <= limitClipRect.right;

                if (lineInBounds) {

                    // Vertical gap below the content top: labelOffsetY converted to px, plus 2 px.
                    float xOffset = TextMeasure.dpToPx(limitLine.labelOffsetY) + 2f;

                    String label = limitLine.label;

                    // if drawing the label is enabled
                    if (label.length() > 0) {
                        limitPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        limitPaint.setPathEffect(null);
                        limitPaint.setColor(limitLine.textColor);
                        limitPaint.setStrokeWidth(0.5f);
                        limitPaint.setTextSize(TextMeasure.dpToPx(limitLine.textSize));
                        limitPaint.setTypeface(null);

                        final float labelLineHeight = TextMeasure.dpToPx(limitLine.lineWidth);
                        // The label starts lineWidth plus labelOffsetX to the right of the line
                        // but is clamped so its right end stays at the content right; e.g. line at
                        // 290, padding 5, label 40 wide, right edge 300: min(295, 260) = 260.
                        float xOffsetWithPadding = labelLineHeight + TextMeasure.dpToPx(limitLine.labelOffsetX);

                        float labelWidth = TextMeasure.textWidth(limitLinePaint, label);
                        float availableToBound = contentRect.right - labelWidth;
                        float xPos = Math.min(pointBuffer[0] + xOffsetWithPadding, availableToBound);
                        float yPos = pointBuffer[0];

                        float yOffset = TextMeasure.textHeight(limitLinePaint, label);

                        limitLinePaint.setTextAlign(Paint.Align.LEFT);
                        // The baseline sits at content top plus the gap plus the text height, so
                        // the label hangs just below the top edge.
                        canvas.drawText(label, xPos, contentRect.top + xOffset + yOffset, limitLinePaint);
                    }
                }

                // Each line's clip is restored right after it, so one line's widened clip doesn't
                // affect the next.
                canvas.restoreToCount(save);
            }
        }
    }
}
