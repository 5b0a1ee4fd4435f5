/*
 * Drives each frame of a card expansion from a ValueAnimator: every update reads the animated
 * value as a fraction and the source view's current size, then scales the card held in
 * binding.secondary, fades that card's first child in, and scales and fades out the image held in
 * binding.senary. All writes go through activity.binding, which is read again and null-checked
 * before each use. The listener keeps no state between frames apart from its constructor
 * arguments.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import io.sydarix.strong.ui.log_workout.finish_workout.FinishWorkoutActivity;

public final class ExpandCardUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * view supplies the start size and is measured again on every frame; width and height are the
     * end size.
     */
    public final View view;
    public final int width;
    public final int height;
    public final FinishWorkoutActivity activity;

    public ExpandCardUpdateListener(final View view, final int width, final int height, final FinishWorkoutActivity activity) {

        this.view = view;
        this.width = width;
        this.height = height;
        this.activity = activity;
    }

    // Grows the card from the view's size to full size while fading its content in and the image out.
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The card scale runs from the view size over the end size toward 1, e.g. a 100 px view
        // with width 400 starts at 0.25; a zero width or height gives an infinite or NaN float
        // rather than an exception.
        final float n =
                Interpolation.lerp(this.view.getWidth() / (float) width, 1.0f, (float) valueAnimator.getAnimatedValue());
        final float n2 =
                Interpolation.lerp(this.view.getHeight() / (float) height, 1.0f, (float) valueAnimator.getAnimatedValue());
        // n3 and n4 interpolate the pixel size itself from the view's size to the end size and are
        // later divided by the view's size for the image scale, so with the numbers above the
        // image scale goes from 1 toward 4.
        final int n3 = (int) Interpolation.lerp(this.view.getHeight(), (float) height,
                (float) valueAnimator.getAnimatedValue());
        final int n4 =
                (int) Interpolation.lerp(this.view.getWidth(), (float) width, (float) valueAnimator.getAnimatedValue());
        final ComponentHolder2 binding = this.activity.binding;
        // binding must be set before the animation runs; a null binding goes to throwUninitialized
        // and then to throw null.
        if (binding == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        final MaterialCardView view = (MaterialCardView) ((MultiTypeHolder2) binding.secondary).view;
        view.setScaleX(n);
        final ComponentHolder2 binding2 = this.activity.binding;
        if (binding2 == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        MaterialCardView materialCardView = (MaterialCardView) ((MultiTypeHolder2) binding2.secondary).view;
        materialCardView.setScaleY(n2);
        final ComponentHolder2 binding3 = this.activity.binding;
        if (binding3 == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        materialCardView = (MaterialCardView) ((MultiTypeHolder2) binding3.secondary).view;
        final View child = materialCardView.getChildAt(0);
        final Object animatedValue = valueAnimator.getAnimatedValue();
        // Alpha is clamped to 0..1, so an animated value outside that range, as an overshooting
        // interpolator could give, still yields a valid alpha.
        child.setAlpha(RangeUtils.clamp((float) animatedValue, 0.0f, 1.0f));
        final ComponentHolder2 binding4 = this.activity.binding;
        if (binding4 == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        final ImageView imageView = (ImageView) binding4.senary;
        imageView.setScaleX(n4 / (float) this.view.getWidth());
        final ComponentHolder2 binding5 = this.activity.binding;
        if (binding5 == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        final ImageView imageView2 = (ImageView) binding5.senary;
        imageView2.setScaleY(n3 / (float) this.view.getHeight());
        final ComponentHolder2 binding6 = this.activity.binding;
        if (binding6 == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        final ImageView imageView3 = (ImageView) binding6.senary;
        // The image fades opposite to the card content, e.g. an animated value of 0.3 gives the
        // child alpha 0.3 and the image alpha 0.7.
        imageView3.setAlpha(RangeUtils.clamp(1.0f - (float) valueAnimator.getAnimatedValue(), 0.0f, 1.0f));
    }
}
