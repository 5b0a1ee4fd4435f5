package io.sydarix.strong.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.sydarix.strong.R;

/**
 * The bar of a timed set: it fills from the left as the time passes. The same label is drawn twice,
 * dark over the empty part and light over the filled part.
 */
public class TimerProgressBarView extends FrameLayout {

    /** The two copies of the label: primaryText over the empty part, secondaryText over the fill. */
    public static final class Labels {
        public final TextView primaryText;
        public final TextView secondaryText;

        Labels(TextView primaryText, TextView secondaryText) {
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
        }
    }

    public final Labels labels;

    /** The whole time in milliseconds. */
    public long duration;

    /** The part that has passed, 0 to 1. */
    public double progress;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public TimerProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        TypedValue value = new TypedValue();
        int fillColor = context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true) ? value.data : 0xFF2196F3;
        fillPaint.setColor(fillColor);

        TextView primary = new TextView(context);
        TextView secondary = new TextView(context);
        secondary.setTextColor(0xFFFFFFFF);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(primary, params);
        addView(secondary, new LayoutParams(params));
        labels = new Labels(primary, secondary);
    }

    private float fillRight() {
        double fraction = Math.max(0d, Math.min(1d, progress));
        return (float) (getWidth() * fraction);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(0, 0, fillRight(), getHeight());
        float radius = getHeight() / 4f;
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
    }

    @Override
    protected boolean drawChild(Canvas canvas, android.view.View child, long drawingTime) {
        // Each label shows only on its own side of the fill edge.
        float edge = fillRight();
        canvas.save();
        if (child == labels.secondaryText) {
            canvas.clipRect(0, 0, edge, getHeight());
        } else {
            canvas.clipRect(edge, 0, getWidth(), getHeight());
        }
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return result;
    }
}
