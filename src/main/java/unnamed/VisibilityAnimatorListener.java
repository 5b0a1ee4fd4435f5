/*
 * An animator listener whose kind byte, set by the constructor used, selects one of three
 * behaviours on a single stored target. Kind 0 shows a view at start when hidden is true and makes
 * it invisible at end when hidden is false. Kind 1 tracks whether a ScrollbarController's
 * animation was cancelled and settles the controller's state at end. Kind 2 reports start and end
 * to an AnimatedVisibilityHost, recording the running animator and an animation state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final Object view;
    public final byte kind;
    /**
     * For kinds 0 and 2 this is the constructor's flag; for kind 1 it marks a cancel, set by
     * onAnimationCancel and cleared at the next end.
     */
    public boolean hidden;

    public VisibilityAnimatorListener(final ScrollbarController scrollbarController) {
        super();
        this.kind = 1;
        this.view = scrollbarController;
        this.hidden = false;
    }

    public VisibilityAnimatorListener(final View view, final boolean hidden) {
        super();
        this.kind = 0;
        this.hidden = hidden;
        this.view = view;
    }

    public VisibilityAnimatorListener(final AnimatedVisibilityHost delegate, final boolean hidden) {
        super();
        this.kind = 2;
        this.view = delegate;
        this.hidden = hidden;
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        final byte kind = this.kind;
        final Object o = this.view;
        switch (kind) {
            case 0: {
                if (this.hidden) {
                    final View view = (View)o;
                    view.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 2: {
                final AnimatedVisibilityHost host = (AnimatedVisibilityHost)o;
                host.visibilityHelper.setVisibilityState(0, this.hidden);
                // Marks the host as animating (2) with this animator until onAnimationEnd resets
                // the state to 0 and clears the animator.
                host.animState = 2;
                host.currentAnimator = animator;
                return;
            }
            default: {
                super.onAnimationStart(animator);
                return;
            }
        }
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
        switch (this.kind) {
            case 1: {
                this.hidden = true;
                return;
            }
            default: {
                super.onAnimationCancel(animator);
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        final byte kind = this.kind;
        final Object view = this.view;
        switch (kind) {
            case 0: {
                if (!this.hidden) {
                    ((View)view).setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 1: {
                final ScrollbarController scrollbarController = (ScrollbarController)view;
                // A cancelled animation only clears the marker and leaves the controller alone.
                // Otherwise an animated value of exactly 0 resets animationState and the
                // controller state to 0, and any other value sets animationState to 2 and redraws
                // the host view.
                if (this.hidden) {
                    this.hidden = false;
                } else if (((Float)scrollbarController.showHideAnimator.getAnimatedValue()).floatValue() == 0.0f) {
                    scrollbarController.animationState = 0;
                    scrollbarController.setState(0);
                } else {
                    scrollbarController.animationState = 2;
                    scrollbarController.hostView.invalidate();
                }
                return;
            }
            default: {
                final AnimatedVisibilityHost host = (AnimatedVisibilityHost)view;
                host.animState = 0;
                host.currentAnimator = null;
                return;
            }
        }
    }
}
