/*
 * Sets the keyboard's isDismissing flag for as long as its hide animation plays, and clears it
 * when the animation ends, before the height is set to zero.
 */
package unnamed;

import android.view.animation.Animation;

import io.sydarix.strong.common.keyboard.StrongKeyboard;

/**
 * Collapses the keyboard to zero height once its hide animation has played.
 */
public final class HideAnimationListener implements Animation.AnimationListener {
    public final StrongKeyboard keyboard;

    public HideAnimationListener(StrongKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        keyboard.isDismissing = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        keyboard.isDismissing = false;
        keyboard.getLayoutParams().height = 0;
        // Changing the layout params alone does not resize the view; requestLayout is what makes
        // the new zero height take effect.
        keyboard.requestLayout();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
