/*
 * A ValueAnimator update listener whose kind byte chooses which view property the animated value
 * drives. The properties are a timer's height, a view's horizontal offset, redraw requests, a
 * toolbar scrim alpha, a progress value, icon or badge alpha, and a list row's scale. The target
 * is cast to the type that its kind expects, so a mismatched target and kind fail with
 * ClassCastException on the first frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import io.sydarix.strong.ui.log_workout.TimerView;
import io.sydarix.strong.ui.log_workout.holders2.SetViewHolder2;
import io.sydarix.strong.views.ctl.CollapsingToolbarLayout;

public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final @NonNull Object target;
    /**
     * Selects the branch in onAnimationUpdate; values 0 to 6 have their own branch, and any other
     * value falls to the row-scale branch.
     */
    public final byte kind;

    public AnimatorUpdater(@NonNull Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator va) {
        switch (kind) {
            case 0: {
                TimerView view = (TimerView) target;
                // The animator must produce Integer values here; the height is applied by
                // reassigning the layout params, which asks the view to lay out again.
                int animatedValue2 = (int) va.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = animatedValue2;
                view.setLayoutParams(layoutParams);
                return;
            }
            case 1: {
                View view = (View) target;
                // The offset shrinks toward zero as the animation runs: an animated value of 100
                // at fraction 0.25 gives 100 × 0.75 = 75.
                float value = ((int) va.getAnimatedValue()) * (1f - va.getAnimatedFraction());
                view.setTranslationX(value);
                view.invalidate();
                return;
            }
            case 2: {
                ContentView view = (ContentView) target;
                view.postInvalidate();
                return;
            }
            case 3: {
                CollapsingToolbarLayout view = (CollapsingToolbarLayout) target;
                int newAlpha = (int) va.getAnimatedValue();
                view.setScrimAlpha(newAlpha);
                return;
            }
            case 4: {
                ProgressView view = (ProgressView) target;
                view.progress = (float) va.getAnimatedValue();
                view.invalidate(view.bounds);
                return;
            }
            case 5: {
                IconDelegateView view = (IconDelegateView) target;
                final float fraction = (float) va.getAnimatedValue();
                view.icon.setAlpha(fraction);
                return;
            }
            case 6: {
                AnimatedBadge view = (AnimatedBadge) target;
                float value = (Float) va.getAnimatedValue();
                // The 0..1 value is scaled to a 0..255 paint alpha and truncated, so 0.5 gives
                // 127.
                view.paint.setAlpha((int) (255.0F * value));
                view.fadeProgress = value;
                return;
            }
            default: {
                // Both axes read the same animated Float, so the row scales evenly.
                BindingViewHolder holder = (SetViewHolder2) target;
                View itemView = holder.itemView;
                itemView.setScaleX((Float) va.getAnimatedValue());
                itemView.setScaleY((Float) va.getAnimatedValue());
                return;
            }
        }
    }
}
