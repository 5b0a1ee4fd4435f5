/*
 * Replaces the library's bar drawing with one that rounds corners by cornerRadius pixels,
 * otherwise following the base flow: optional full-height shadows, then a BarBuffer filled with
 * each bar's pixel rectangle. Corner shape depends on the data set's maximum and on the bar's
 * place in the buffer. The first rectangle keeps rounded bottom corners, the last keeps rounded
 * top corners, and those between are square; when the maximum is exactly 1, every bar is fully
 * rounded. Optional border lines run along the shared edges of consecutive rectangles.
 */
package io.sydarix.strong.data.charts.chart;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class StrongBarChartRenderer extends BarChartRenderer {

    /**
     * Radius in pixels, used as both the x and y radius of each rounded corner.
     */
    private int cornerRadius;

    /**
     * Reused for every shadow rectangle, so no rectangle is allocated per bar.
     */
    private RectF mBarShadowRectBuffer = new RectF();

    public StrongBarChartRenderer(BarDataProvider chart, ChartAnimator animator,
                                  ViewPortHandler viewPortHandler, int cornerRadius) {
        super(chart, animator, viewPortHandler);

        this.cornerRadius = cornerRadius;
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        // The stroke is half the data set's border width in dp, converted to pixels; a 2 dp border
        // gives a 1 dp stroke.
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth() / 2));

        final boolean drawBorder = dataSet.getBarBorderWidth() > 0.f;

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        // draw the bar shadow before the values
        if (mChart.isDrawBarShadowEnabled()) {
            mShadowPaint.setColor(dataSet.getBarShadowColor());

            final float barWidthHalf = mChart.getBarData().getBarWidth() / 2.0f;
            float x;

            // During an x animation only the revealed share of entries gets a shadow: 7 entries at
            // phaseX 0.5 give ceil(3.5) = 4.
            for (int i = 0, count = Math.min((int) Math.ceil((float) (dataSet.getEntryCount()) * phaseX), dataSet.getEntryCount()); i < count; i++) {

                x = dataSet.getEntryForIndex(i).getX();

                mBarShadowRectBuffer.left = x - barWidthHalf;
                mBarShadowRectBuffer.right = x + barWidthHalf;

                trans.rectValueToPixel(mBarShadowRectBuffer);

                // Bars wholly left of the viewport are skipped. The break below assumes entries
                // ascend in x, so the first bar past the right edge ends the loop.
                if (!mViewPortHandler.isInBoundsLeft(mBarShadowRectBuffer.right))
                    continue;

                if (!mViewPortHandler.isInBoundsRight(mBarShadowRectBuffer.left))
                    break;

                mBarShadowRectBuffer.top = mViewPortHandler.contentTop();
                mBarShadowRectBuffer.bottom = mViewPortHandler.contentBottom();

                c.drawRect(mBarShadowRectBuffer, mShadowPaint);
            }
        }

        // initialize the buffer
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());

        buffer.feed(dataSet);

        // Each bar takes four floats in the buffer (left, top, right, bottom), now in pixels,
        // which is why the loop steps by 4.
        trans.pointValuesToPixel(buffer.buffer);

        final boolean isSingleColor = dataSet.getColors().size() == 1;

        if (isSingleColor) {
            mRenderPaint.setColor(dataSet.getColor());
        }

        for (int j = 0; j < buffer.size(); j += 4) {

            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                continue;

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
                break;

            if (!isSingleColor) {
                // Set the color for the currently drawn value. If the index
                // is out of bounds, reuse colors.
                mRenderPaint.setColor(dataSet.getColor(j / 4));
            }

            // A data set whose maximum is 0 ends the whole method here, so none of its bars or
            // borders are drawn.
            if (dataSet.getYMax() == 0) {
                return;
            } else if (dataSet.getYMax() == 1) {

                c.drawRoundRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2],
                        buffer.buffer[j + 3], cornerRadius, cornerRadius, mRenderPaint);


            } else {

                if (j == 0) {

                    c.drawRoundRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2],
                            buffer.buffer[j + 3], cornerRadius, cornerRadius, mRenderPaint);

                    // This plain rectangle stops cornerRadius above the bottom, squaring the top
                    // corners of the rounded one so only its bottom corners stay round.
                    c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2],
                            buffer.buffer[j + 3] - cornerRadius, mRenderPaint);


                } else if (j == buffer.size() - 4) {

                    c.drawRoundRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2],
                            buffer.buffer[j + 3], cornerRadius, cornerRadius, mRenderPaint);

                        // This strip covers the last cornerRadius pixels at the bottom, squaring
                        // those corners so only the top ones stay round.
                        c.drawRect(buffer.buffer[j], buffer.buffer[j + 3] - cornerRadius, buffer.buffer[j + 2],
                                buffer.buffer[j + 3], mRenderPaint);


                } else {
                    c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2],
                            buffer.buffer[j + 3], mRenderPaint);
                }
            }

            if (drawBorder) {
                // Each rectangle but the first gets a line on its bottom edge, widened 1 px each
                // way, and each but the last gets one on its top edge.
                if (j != 0) {
                    c.drawLine(buffer.buffer[j] - 1, buffer.buffer[j + 3], buffer.buffer[j + 2] + 1, buffer.buffer[j + 3], mBarBorderPaint);
                }

                if (j < buffer.size() - 4) {
                    c.drawLine(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 1], mBarBorderPaint);

                }
            }
        }

    }
}
