/*
 * Maps each animation frame onto a property of the target's view, picking the property from the
 * type byte fixed at construction. The animator must produce the boxed type that the chosen branch
 * casts to.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final byte type;
    public final AnimationTarget target;

    public AnimatorUpdateHandler(AnimationTarget animationTarget, byte b) {
        this.type = b;
        this.target = animationTarget;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Types 0 and 1 expect Float values (alpha, or uniform scale on both axes); type 2 and
        // every other value set translationY from an Integer, so an animator of the wrong value
        // type throws ClassCastException.
        switch (this.type) {
            case 0:
                this.target.view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            case 1:
                float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = this.target.view;
                view.setScaleX(fFloatValue);
                view.setScaleY(fFloatValue);
                break;
            case 2:
                this.target.view.setTranslationY(((Integer) valueAnimator.getAnimatedValue()).intValue());
                break;
            default:
                this.target.view.setTranslationY(((Integer) valueAnimator.getAnimatedValue()).intValue());
                break;
        }
    }
}
