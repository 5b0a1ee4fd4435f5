/*
 * Draws a chart's Y axis with limit lines kept apart from their labels. renderLimitLines strokes
 * each enabled limit line across the content area without text, and drawYLabels draws the usual
 * axis labels followed by each limit line's label in bold at the line's height. Both map a limit
 * value to pixels through the renderer's Transformer, filling only the y slot of a two-value
 * buffer.
 */
package io.sydarix.strong.data.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Renders our YAxis. Primarily concerned with rendering limit lines.
 */
public class StrongYAxisRenderer extends YAxisRenderer {

    public StrongYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    /**
     * Draws the limit lines only; their labels are drawn in {@link #drawYLabels}.
     */
    @Override
    public void renderLimitLines(Canvas c) {
        List<LimitLine> limitLines = mYAxis.getLimitLines();

        if (limitLines == null || limitLines.size() <= 0)
            return;

        float[] pts = mRenderLimitLinesBuffer;
        // Only the y value is converted, so x stays at 0.
        pts[0] = 0;
        pts[1] = 0;

        Path limitLinePath = mRenderLimitLines;
        limitLinePath.reset();

        for (int i = 0; i < limitLines.size(); i++) {

            LimitLine l = limitLines.get(i);

            if (l.isEnabled()) {

                int clipRestoreCount = c.save();
                mLimitLineClippingRect.set(mViewPortHandler.getContentRect());
                // The negative vertical inset widens the clip by the line width above and below,
                // so a line on the content's top or bottom edge is not cut off.
                mLimitLineClippingRect.inset(0.f, -l.getLineWidth());
                c.clipRect(mLimitLineClippingRect);

                mLimitLinePaint.setStyle(Paint.Style.STROKE);
                mLimitLinePaint.setColor(l.getLineColor());
                mLimitLinePaint.setStrokeWidth(l.getLineWidth());
                mLimitLinePaint.setPathEffect(l.getDashPathEffect());

                pts[1] = l.getLimit();

                mTrans.pointValuesToPixel(pts);

                limitLinePath.moveTo(mViewPortHandler.contentLeft(), pts[1]);
                limitLinePath.lineTo(mViewPortHandler.contentRight(), pts[1]);

                c.drawPath(limitLinePath, mLimitLinePaint);
                // Reset after each line so the next drawPath does not redraw earlier lines.
                limitLinePath.reset();

                c.restoreToCount(clipRestoreCount);
            }
        }
    }

    @Override
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        // Draw Y labels
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            String text = mYAxis.getFormattedLabel(i);

            // With the top label disabled the loop stops at the last entry, so it draws
            // mEntryCount - 1 labels.
            if (!mYAxis.isDrawTopYLabelEntryEnabled() && i >= mYAxis.mEntryCount - 1)
                break;

            // positions holds x, y pairs, so index i * 2 + 1 is the y of entry i.
            c.drawText(text, fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }

        // Draw Limit line labels in bold, at the height of their limit
        List<LimitLine> limitLines = mYAxis.getLimitLines();
        float[] pts = new float[2];

        for (LimitLine limitLine : limitLines) {

            mAxisLabelPaint.setColor(limitLine.getTextColor());
            mAxisLabelPaint.setTextSize(mAxisLabelPaint.getTextSize());
            mAxisLabelPaint.setPathEffect(null);
            mAxisLabelPaint.setTypeface(limitLine.getTypeface());
            mAxisLabelPaint.setStrokeWidth(.5f);
            // Overrides the typeface taken from the limit line two lines up, so these labels are
            // always bold.
            mAxisLabelPaint.setTypeface(Typeface.DEFAULT_BOLD);
            mAxisLabelPaint.setStyle(limitLine.getTextStyle());

            pts[1] = limitLine.getLimit();
            mTrans.pointValuesToPixel(pts);

            float labelLineHeight = Utils.calcTextHeight(mAxisLabelPaint, limitLine.getLabel());

            String yLabel = limitLine.getLabel();
            // drawText places text by its baseline, so adding half the text height centres the
            // label on the line: a line at 20 px with 10 px text gives baseline 25.
            c.drawText(yLabel, fixedPosition, pts[1] + (labelLineHeight / 2), mAxisLabelPaint);
        }
    }
}
