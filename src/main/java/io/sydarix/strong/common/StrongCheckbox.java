/*
 * Draws a check box whose fill and tick fade in with inAnimationProgress, which is kept apart from
 * the checked state. Taps go through performClick. While enabled, the click listener set in the
 * constructor calls toggle and then setChecked; setChecked stores the state, animates (or jumps
 * when not yet laid out) and then calls the listener. While disabled, onTouchEvent turns the
 * release into performClick, so a listener of the OnCheckedChangeListener type hears a click
 * attempt instead. setCheckedWithoutCallback changes the state with no animation and no listener
 * call.
 */
package io.sydarix.strong.common;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import io.sydarix.strong.R;
import unnamed.StrongCheckboxListener;

/**
 * The check box of a set row: a rounded square that fills and shows a tick when checked. A tap
 * toggles it; a tap while disabled is reported as a click attempt.
 */
public class StrongCheckbox extends View {

    /** A listener that also hears taps on the disabled box. */
    public interface OnCheckedChangeListener extends StrongCheckboxListener {
        /**
         * Called only for a tap while the box is disabled, and only when the listener set is of
         * this type.
         */
        void onClickAttempt(StrongCheckbox checkbox);
    }

    public boolean checked;

    /**
     * Cleared only on an animation's last frame; after a cancel it stays true, so the next
     * animateTo starts from the value drawn at that moment.
     */
    public boolean inAnimating;

    /** 0 shows the empty box, 1 the filled box with its tick. */
    public float inAnimationProgress;

    /**
     * Kept as the base type; performClick checks for the OnCheckedChangeListener subtype before it
     * reports attempts.
     */
    public StrongCheckboxListener onCheckedChangeListener;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final Path tick = new Path();
    private final int checkedColor;
    private final int uncheckedColor;
    private ValueAnimator animator;

    public StrongCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Theme colours, with fixed fallbacks when the theme lacks the attribute.
        checkedColor = resolveColor(context, R.attr.colorPrimary, 0xFF4CAF50);
        uncheckedColor = resolveColor(context, android.R.attr.colorControlNormal, 0x1F000000);
        tickPaint.setColor(0xFFFFFFFF);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        setClickable(true);
        // The default click action; clicks reach it through performClick only while the box is
        // enabled.
        super.setOnClickListener(v -> toggle());
    }

    private static int resolveColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : fallback;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // A caller's click listener replaces the toggle.
        super.setOnClickListener(listener);
    }

    @Override
    public boolean performClick() {
        // Disabled: report the attempt and return false without running the click listener, so the
        // state does not change.
        if (!isEnabled()) {
            if (onCheckedChangeListener instanceof OnCheckedChangeListener) {
                ((OnCheckedChangeListener) onCheckedChangeListener).onClickAttempt(this);
            }
            return false;
        }
        return super.performClick();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Stays clickable, so a tap on a disabled box still reaches performClick.
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view's own touch handling takes the touch but never clicks, so the release is
        // turned into performClick here; enabled taps click through super as usual.
        if (!isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return super.onTouchEvent(event);
    }

    public void toggle() {
        setChecked(!checked);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckedChangeListener(StrongCheckboxListener listener) {
        onCheckedChangeListener = listener;
    }

    /** Sets the state and tells the listener when it changed. */
    public void setChecked(boolean checked) {
        // Same state: nothing happens and the listener is not called.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // Before layout there is nothing to animate, so the drawn value jumps straight to its end.
        if (isLaidOut()) {
            if (checked) {
                animateToChecked();
            } else {
                animateToUnchecked();
            }
        } else {
            inAnimationProgress = checked ? 1f : 0f;
            invalidate();
        }
        // The listener runs right after the animation starts, not when it ends.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    /** Sets the state without animation or listener call. */
    public void setCheckedWithoutCallback(boolean checked) {
        // Cancelling leaves inAnimating as it was, so it is reset here along with the progress.
        if (animator != null) {
            animator.cancel();
        }
        this.checked = checked;
        inAnimating = false;
        inAnimationProgress = checked ? 1f : 0f;
        invalidate();
    }

    public void animateToChecked() {
        animateTo(1f);
    }

    public void animateToUnchecked() {
        animateTo(0f);
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        // Mid-animation the run continues from the value now drawn; otherwise it starts at the
        // opposite end. Example: unchecking at 0.4 during a check runs from 0.4 to 0, not from 1
        // to 0.
        float from = inAnimating ? inAnimationProgress : 1f - target;
        inAnimating = true;
        animator = ValueAnimator.ofFloat(from, target);
        animator.setDuration(150);
        animator.addUpdateListener(a -> {
            inAnimationProgress = (float) a.getAnimatedValue();
            if (a.getAnimatedFraction() >= 1f) {
                inAnimating = false;
            }
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The box is a square as big as the smaller content side, centred on the other axis.
        // Example: a 48 by 40 view with 4 px padding has content of 40 by 32, so size is 32, left
        // is 8 and top is 4.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        box.set(left, top, left + size, top + size);
        float radius = size / 6f;
        float progress = inAnimationProgress;

        boxPaint.setStyle(Paint.Style.FILL);
        boxPaint.setColor(uncheckedColor);
        canvas.drawRoundRect(box, radius, radius, boxPaint);
        // The checked colour is laid over the unchecked box with an alpha that follows progress,
        // so the fill fades in.
        if (progress > 0f) {
            boxPaint.setColor(checkedColor);
            // setColor resets the alpha, so the alpha has to be set after it; on the next frame
            // the unchecked pass gets full alpha back from its own setColor.
            boxPaint.setAlpha((int) (255 * progress));
            canvas.drawRoundRect(box, radius, radius, boxPaint);

            tickPaint.setStrokeWidth(size / 10f);
            tickPaint.setAlpha((int) (255 * progress));
            tick.reset();
            // The tick's points are fractions of size, so the tick scales with the box.
            tick.moveTo(left + size * 0.27f, top + size * 0.52f);
            tick.lineTo(left + size * 0.43f, top + size * 0.68f);
            tick.lineTo(left + size * 0.73f, top + size * 0.36f);
            canvas.drawPath(tick, tickPaint);
        }
    }
}
