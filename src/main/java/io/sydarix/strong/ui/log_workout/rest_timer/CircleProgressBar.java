/*
 * Draws a square circular progress ring for the rest timer. It draws a filled inner disc, then a
 * full background ring, then a rounded arc whose sweep is progress divided by max times 360
 * degrees, with an optional countdown line and a second line below it. Attributes are read once in
 * the constructor. Most setters store their value and call invalidate, which this class overrides
 * to rebuild every Paint from the fields before onDraw is scheduled, so the paints always match
 * the latest colors, widths and text sizes. Setting both start and end times makes start post a
 * runnable to the view's queue.
 */
package io.sydarix.strong.ui.log_workout.rest_timer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppUtils;
import unnamed.Styleables;
import unnamed.TaskRunnable3;
import unnamed.RealmInstantConverter;

public class CircleProgressBar extends View {

    /**
     * Arc bounds are reused by every onDraw instead of being allocated per frame, and both are
     * reset to the same inset square before drawing.
     */
    public final RectF progressArcRect = new RectF();

    public final RectF backgroundArcRect = new RectF();

    /**
     * setProgress wraps values above max; values at or below max, negative ones included, are
     * stored as given.
     */
    public float progress;

    public float textSize;

    public float finishedStrokeWidth;

    public float unfinishedStrokeWidth;

    /**
     * Stays 0 unless a positive value reaches setMax, which ignores zero and negatives.
     */
    public int max;

    public int finishedStrokeColor;

    public int unfinishedStrokeColor;

    public int textColor;

    public int innerBackgroundColor;

    /**
     * Start angle of the finished arc in Canvas degrees, where 0 is the 3 o'clock position and
     * positive sweeps run clockwise.
     */
    public int startingDegree;

    /**
     * When false, initPaints creates no TextPaints, so onDraw checks this flag before using them.
     */
    public boolean showText;

    public TextPaint countDownPaint;

    public Paint unfinishedStrokePaint;

    public Paint finishedStrokePaint;

    public Paint innerBackgroundPaint;

    public String prefixText = "";

    public String suffixText = "";
    /**
     * Null means no countdown line, and onDraw treats null as empty and draws nothing.
     */
    public String countDownText = null;

    /**
     * Zero means unset, and start does nothing until both this and endMillis are non-zero.
     */
    public long startMillis = 0;

    public long endMillis = 0;

    /**
     * When true the arc shows the remaining part, because the sweep becomes 360 minus the progress
     * angle.
     */
    public boolean reverse = false;

    /**
     * Once start sets this, further start calls return early.
     */
    public boolean animating = false;


    public int innerBottomTextColor;

    public float innerBottomTextSize;

    public String innerBottomText;

    public TextPaint innerBottomPaint;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        int finishedStrokeColorDefault = Color.rgb(66, 145, 241);
        int unfinishedStrokeColorDefault = Color.rgb(204, 204, 204);
        int textColorDefault = Color.rgb(66, 145, 241);
        int innerBottomTextColorDefault = Color.rgb(66, 145, 241);

        float defaultFinishedStrokeWidth = AppUtils.dpToPx(context, 10.0f);
        float defaultUnfinishedStrokeWidth = defaultFinishedStrokeWidth;

        // 18 sp converted to pixels with the display's scaledDensity, so the default follows the
        // user's font scale.
        float defaultProgressTextSize = 18.0f * getContext().getResources().getDisplayMetrics().scaledDensity;
        AppUtils.dpToPx(context, 100.0f);
        float defaultTextSize = getContext().getResources().getDisplayMetrics().scaledDensity * 18.0f;

        // Values are read by index from the styleable array, which is recycled only after every
        // read below is done.
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, Styleables.CircleProgressBar, 0, 0);

        this.finishedStrokeColor = attributes.getColor(2, finishedStrokeColorDefault);
        this.unfinishedStrokeColor = attributes.getColor(16, unfinishedStrokeColorDefault);
        this.showText = attributes.getBoolean(11, true);
        // setMax and setProgress run invalidate, which calls initPaints while later fields are
        // still unset, so the final initPaints call is what builds paints from the full set of
        // attributes.
        this.setMax(attributes.getInt(7, 0));
        this.setProgress(attributes.getFloat(9, 0));
        this.finishedStrokeWidth = attributes.getDimension(3, defaultFinishedStrokeWidth);
        this.unfinishedStrokeWidth = attributes.getDimension(17, defaultUnfinishedStrokeWidth);


        if (this.showText) {
            if (attributes.getString(8) != null) {
                this.prefixText = attributes.getString(8);
            }

            if (attributes.getString(12) != null) {
                this.suffixText = attributes.getString(12);
            }

            if (attributes.getString(13) != null) {
                this.countDownText = attributes.getString(13);
            }

            this.textColor = attributes.getColor(14, textColorDefault);
            this.textSize = attributes.getDimension(15, defaultTextSize);


            this.innerBottomTextSize = attributes.getDimension(6, defaultProgressTextSize);
            this.innerBottomTextColor = attributes.getColor(5, innerBottomTextColorDefault);
            this.innerBottomText = attributes.getString(4);
        }

        this.innerBottomTextSize = attributes.getDimension(6, defaultProgressTextSize);
        this.innerBottomTextColor = attributes.getColor(5, innerBottomTextColorDefault);
        this.innerBottomText = attributes.getString(4);

        this.startingDegree = attributes.getInt(1, 0);

        this.innerBackgroundColor = attributes.getColor(0, Color.TRANSPARENT);

        this.reverse = attributes.getBoolean(10, reverse);

        attributes.recycle();

        initPaints();
    }

    /**
     * Example: progress 30 with max 120 gives 90 degrees, or 270 when reverse is set; the result
     * is clamped to 0..360, so negative progress draws no arc.
     */
    private float getProgressAngle() {
        var angle = getProgress() / (float) max * 360f;
        float arf = (reverse ? (360f - angle) : (angle));
        return kotlin.ranges.RangesKt.coerceIn(arf, 0f, 360f);
    }

    /**
     * setStartMillis and setEndMillis both call this, so the two may be set in either order: the
     * first call returns while the other time is still 0, and the second posts the runnable on the
     * view's message queue.
     */
    public final void start() {
        if (animating || endMillis == 0 || startMillis == 0) {
            return;
        }
        animating = true;
        post(new TaskRunnable3(this, (byte) 7));
    }

    public final void initPaints() {

        if (showText) {
            // setting text paint
            this.countDownPaint = new TextPaint();
            this.countDownPaint.setColor(this.textColor);
            this.countDownPaint.setTextSize(this.textSize);
            this.countDownPaint.setAntiAlias(true);

            this.innerBottomPaint = new TextPaint();
            this.innerBottomPaint.setColor(this.innerBottomTextColor);
            this.innerBottomPaint.setTextSize(this.innerBottomTextSize);
            this.innerBottomPaint.setAntiAlias(true);
        }

        // setting finished paint
        this.finishedStrokePaint = new Paint();
        this.finishedStrokePaint.setColor(this.finishedStrokeColor);
        this.finishedStrokePaint.setStyle(Paint.Style.STROKE);
        this.finishedStrokePaint.setAntiAlias(true);
        // Only the finished arc gets round caps, because the background ring is a closed
        // 360-degree circle with no visible ends.
        this.finishedStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.finishedStrokePaint.setStrokeWidth(this.finishedStrokeWidth);

        // setting unfinished paint
        this.unfinishedStrokePaint = new Paint();
        this.unfinishedStrokePaint.setColor(this.unfinishedStrokeColor);
        this.unfinishedStrokePaint.setStyle(Paint.Style.STROKE);
        this.unfinishedStrokePaint.setAntiAlias(true);
        this.unfinishedStrokePaint.setStrokeWidth(this.unfinishedStrokeWidth);

        // setting background paint
        this.innerBackgroundPaint = new Paint();
        this.innerBackgroundPaint.setColor(this.innerBackgroundColor);
        // No style is set, so this paint fills, which gives onDraw its solid inner disc.
        this.innerBackgroundPaint.setAntiAlias(true);

    }

    public int getFinishedStrokeColor() {
        return finishedStrokeColor;
    }

    public float getFinishedStrokeWidth() {
        return finishedStrokeWidth;
    }

    public int getInnerBackgroundColor() {
        return innerBackgroundColor;
    }

    public String getInnerBottomText() {
        return innerBottomText;
    }

    public int getInnerBottomTextColor() {
        return innerBottomTextColor;
    }

    public float getInnerBottomTextSize() {
        return innerBottomTextSize;
    }

    public int getMax() {
        return max;
    }

    public String getPrefixText() {
        return prefixText;
    }

    public float getProgress() {
        return progress;
    }

    public int getStartingDegree() {
        return startingDegree;
    }

    public String getSuffixText() {
        return suffixText;
    }

    public String getText() {
        return countDownText;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getUnfinishedStrokeColor() {
        return unfinishedStrokeColor;
    }

    public float getUnfinishedStrokeWidth() {
        return unfinishedStrokeWidth;
    }

    @Override
    public final void invalidate() {
        // Rebuilding the paints here lets each setter change only its field and still have the
        // next draw use it; the cost is new Paint objects on every invalidate.
        this.initPaints();
        super.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final float finishedStartAngle = this.getStartingDegree();
        final float finishedSweepAngle = this.getProgressAngle();
        final float innerCircleRadius;


        // The larger stroke width insets the arc square on every side. Example: a 300 px view with
        // strokes 10 and 10 gives bounds from 10,10 to 290,290, a ring path of radius 140.
        final float halfMaxStrokeWidth = Math.max(this.finishedStrokeWidth, this.unfinishedStrokeWidth);

        this.progressArcRect.set(halfMaxStrokeWidth, halfMaxStrokeWidth, this.getWidth() - halfMaxStrokeWidth, this.getHeight() - halfMaxStrokeWidth);
        this.backgroundArcRect.set(halfMaxStrokeWidth, halfMaxStrokeWidth, this.getWidth() - halfMaxStrokeWidth, this.getHeight() - halfMaxStrokeWidth);


        final float minStrokeWidth = Math.min(this.finishedStrokeWidth, this.unfinishedStrokeWidth);
        final float maxStrokeWidth = getWidth() - minStrokeWidth;

        // Example: with strokes 10 and 10 in a 300 px view this is (290 + 0) / 2 = 145, which
        // reaches the outer edge of a 10 px stroke centred on radius 140.
        innerCircleRadius = ((maxStrokeWidth + Math.abs(this.finishedStrokeWidth - this.unfinishedStrokeWidth)) / 2);

        // The disc is drawn first so both rings are painted over it.
        canvas.drawCircle(this.getWidth() / 2f, this.getHeight() / 2f, innerCircleRadius, innerBackgroundPaint);

        // drawing unfinished line first so the progress line can be displayed above it
        canvas.drawArc(this.backgroundArcRect, 0, 360, false, this.unfinishedStrokePaint);
        // drawing finished line
        canvas.drawArc(this.progressArcRect, finishedStartAngle, finishedSweepAngle, false, this.finishedStrokePaint);

        if (showText) {
            var text = countDownText != null ? countDownText : "";

            if (!TextUtils.isEmpty(text)) {
                float textWidth = countDownPaint.measureText(text);

                float centeredX = (this.getWidth() - textWidth) / 2.0f;
                // The baseline sits at half the width, which is also the vertical centre because
                // onMeasure keeps the view square.
                canvas.drawText(text, centeredX, this.getWidth() / 2, countDownPaint);
            }
            if (!TextUtils.isEmpty(this.getInnerBottomText())) {
                // Ascent is negative, so this sum is usually negative and subtracting it puts the
                // second baseline lower; for example ascent -17 and descent 4 give -13, so the
                // line sits 13 px below the centre. The spacing follows the countdown paint's
                // size, not the bottom text's.
                float textHeight2 = countDownPaint.descent() + countDownPaint.ascent();
                this.innerBottomPaint.setTextSize(this.innerBottomTextSize);

                float tempProgressStrLength = innerBottomPaint.measureText(this.getInnerBottomText());

                float centreX2 = (this.getWidth() - tempProgressStrLength) / 2.0f;
                float centreY2 = this.getWidth() / 2.0f - textHeight2;
                canvas.drawText(this.getInnerBottomText(), centreX2, centreY2, innerBottomPaint);
            }
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int minWidth = getSuggestedMinimumWidth();
        final int minHeight = getSuggestedMinimumHeight();
        final int viewWidth = View.getDefaultSize(minWidth, widthMeasureSpec);
        final int viewHeight = View.getDefaultSize(minHeight, heightMeasureSpec);
        final int min = Math.min(viewWidth, viewHeight);

        setMeasuredDimension(min, min);

        getHeight();
    }

    public void setCountDownText(String mText) {
        this.countDownText = mText;
        invalidate();
    }

    /**
     * Sets the smaller line drawn below the countdown text.
     */
    public void setDurationText(String text) {
        this.innerBottomText = text;
        invalidate();
    }

    public void setEndMillis(long endMillis) {
        this.endMillis = endMillis;
        start();
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        invalidate();
    }

    public void setFinishedStrokeWidth(float finishedStrokeWidth) {
        this.finishedStrokeWidth = finishedStrokeWidth;
        invalidate();
    }

    public void setInnerBackgroundColor(int innerBackgroundColor) {
        this.innerBackgroundColor = innerBackgroundColor;
        invalidate();
    }

    public void setInnerBottomTextColor(int innerBottomTextColor) {
        this.innerBottomTextColor = innerBottomTextColor;
        invalidate();
    }

    public void setInnerBottomTextSize(float innerBottomTextSize) {
        this.innerBottomTextSize = innerBottomTextSize;
        invalidate();
    }

    /**
     * Zero and negative values are dropped without a redraw, so max keeps its previous value.
     */
    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setPrefixText(String prefixText) {
        this.prefixText = prefixText;
        invalidate();
    }

    /**
     * Example: with max 60, progress 75 is stored as 15, while exactly 60 stays 60 and draws a
     * full ring.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        if (this.progress > getMax()) {
            this.progress %= getMax();
        }
        invalidate();
    }

    /**
     * Rebuilds the paints and redraws, so text paints exist before the next draw.
     */
    public void setShowText(boolean show) {
        this.showText = show;
        invalidate();
    }

    public void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
        start();
    }

    public void setStartingDegree(int startingDegree) {
        this.startingDegree = startingDegree;
        invalidate();
    }

    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    /**
     * Pixel size applied to the countdown paint when invalidate rebuilds it.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int unfinishedStrokeColor) {
        this.unfinishedStrokeColor = unfinishedStrokeColor;
        invalidate();
    }

    public void setUnfinishedStrokeWidth(float unfinishedStrokeWidth) {
        this.unfinishedStrokeWidth = unfinishedStrokeWidth;
        invalidate();
    }
}
