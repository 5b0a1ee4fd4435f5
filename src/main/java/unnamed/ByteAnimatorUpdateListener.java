/*
 * Forwards each frame's Float value from a ValueAnimator to an AnimatedOverlay. Kind 0 and every
 * kind other than 1 or 2 set that value as the alpha of each of the overlay's four views that is
 * non-null, while kinds 1 and 2 both pass the value to the overlay's update method.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

// Applies the animated value to the overlay in the way chosen by kind.
public final class ByteAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	/**
	 * Fixed at construction and read on every frame; any value other than 0, 1 or 2 takes the
	 * default branch.
	 */
	public final byte kind;
	public final AnimatedOverlay target;

	public ByteAnimatorUpdateListener(AnimatedOverlay animatedOverlay, byte b) {
		this.kind = b;
		this.target = animatedOverlay;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator valueAnimator) {
		switch (this.kind) {
			case 0:
				// The cast requires an animator that produces Float values, such as one built with
				// ofFloat; an animator of another value type throws ClassCastException here.
				float alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
				AnimatedOverlay overlay = this.target;
				View view = overlay.primaryView;
				// Each of the four views may be absent, and a missing one is skipped rather than
				// causing a NullPointerException.
				if (view != null) {
					view.setAlpha(alpha);
				}
				View view2 = overlay.secondaryView;
				if (view2 != null) {
					view2.setAlpha(alpha);
				}
				View view3 = overlay.tertiaryView;
				if (view3 != null) {
					view3.setAlpha(alpha);
				}
				View view4 = overlay.extraView;
				if (view4 != null) {
					view4.setAlpha(alpha);
				}
				return;
			case 1:
				AnimatedOverlay overlay2 = this.target;
				float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
				overlay2.update(value);
				return;
			case 2:
				AnimatedOverlay overlay3 = this.target;
				float value2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
				overlay3.update(value2);
				return;
			default:
				float alpha2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
				AnimatedOverlay overlay4 = this.target;
				View view5 = overlay4.primaryView;
				if (view5 != null) {
					view5.setAlpha(alpha2);
				}
				View view6 = overlay4.secondaryView;
				if (view6 != null) {
					view6.setAlpha(alpha2);
				}
				View view7 = overlay4.tertiaryView;
				if (view7 != null) {
					view7.setAlpha(alpha2);
				}
				View view8 = overlay4.extraView;
				if (view8 != null) {
					view8.setAlpha(alpha2);
				}
				return;
		}
	}
}
