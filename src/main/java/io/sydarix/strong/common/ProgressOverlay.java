package io.sydarix.strong.common;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import io.sydarix.strong.R;
import io.sydarix.strong.databinding.ProgressOverlayBinding;

/**
 * The filled part of a progress button: light icon and text on the accent colour, shown only from
 * the left edge up to the progress.
 */
public class ProgressOverlay extends FrameLayout {

    public final ProgressOverlayBinding binding;

    /** 0 to 1. */
    public float progress;

    public ProgressOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ProgressOverlayBinding.inflate(LayoutInflater.from(context), this);
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true)) {
            setBackgroundColor(value.data);
        }
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(0, 0, getWidth() * progress, getHeight());
        super.draw(canvas);
        canvas.restore();
    }
}
