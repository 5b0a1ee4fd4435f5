package io.sydarix.strong.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import io.sydarix.strong.databinding.ButtonProgressBinding;
import io.sydarix.strong.util.formatters.DurationFormatter;

/**
 * The rest timer button of the workout toolbar. While a timer runs it shows the time left instead
 * of its label, and its accent overlay grows from the left as the time passes.
 */
public class ProgressButton extends FrameLayout {

    public final ButtonProgressBinding binding;

    /** The view that fades in as the overlay grows. */
    public View fadeView;

    /** The view shown when the overlay is full. */
    public View doneView;

    /** The overlay widths the fade runs between. */
    public float start;
    public float end;

    public boolean isAnimating;
    public boolean pendingFinish;
    public boolean pendingCancel;

    public long startMillis;
    public long endMillis;

    private ValueAnimator animator;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ButtonProgressBinding.inflate(LayoutInflater.from(context), this);
        fadeView = binding.timerTextBlack;
        doneView = binding.timerIconBlack;
        binding.progressOverlay.setProgress(0f);
    }

    /** Starts showing a timer of the given seconds. */
    public void start(int duration) {
        pendingCancel = false;
        pendingFinish = false;
        setVisibility(VISIBLE);
        showTimeLeft(duration);
        binding.progressOverlay.setProgress(0f);
        if (!isAnimating) {
            startAnimation();
        }
    }

    public void setStartEndMillis(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        long total = endMillis - startMillis;
        if (total > 0) {
            long passed = System.currentTimeMillis() - startMillis;
            binding.progressOverlay.setProgress((float) passed / total);
        }
    }

    /** Shows the time left of a timer of max seconds of which progress have passed. */
    public void setProgress(int max, int progress) {
        showTimeLeft(max - progress);
        binding.progressOverlay.setProgress(max > 0 ? (float) progress / max : 0f);
    }

    private void showTimeLeft(int seconds) {
        String text = DurationFormatter.stringFromSeconds(Math.max(seconds, 0));
        binding.timerTextBlack.setText(text);
        binding.progressOverlay.binding.timerTextWhite.setText(text);
        binding.timerTextBlack.setVisibility(VISIBLE);
        binding.progressOverlay.binding.timerTextWhite.setVisibility(VISIBLE);
    }

    /** Goes back to the plain button. */
    public void cancelProgress() {
        if (animator != null) {
            animator.cancel();
        }
        pendingCancel = false;
        pendingFinish = false;
        startMillis = 0L;
        endMillis = 0L;
        binding.progressOverlay.setProgress(0f);
        binding.timerTextBlack.setText("");
        binding.progressOverlay.binding.timerTextWhite.setText("");
        binding.timerTextBlack.setVisibility(GONE);
        binding.progressOverlay.binding.timerTextWhite.setVisibility(GONE);
        fadeView.setAlpha(1f);
    }

    /** Fades the time in over the icon. */
    public void startAnimation() {
        isAnimating = true;
        start = 0f;
        end = 1f;
        fadeView.setAlpha(0f);
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(200);
        animator.addUpdateListener(a -> fadeView.setAlpha((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                fadeView.setAlpha(1f);
            }
        });
        animator.start();
    }
}
