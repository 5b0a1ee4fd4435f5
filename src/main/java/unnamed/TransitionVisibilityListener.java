/*
 * Drives a view's transition visibility and its parent's layout suppression while a transition
 * animates the view. The parent's layout is suppressed from construction until the animation ends
 * or the transition pauses. The target visibility is applied at the end unless the animation was
 * canceled. suppressLayout keeps suppressed in step with the parent, so repeated calls do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import androidx.transition.Transition;
import androidx.transition.Transition.TransitionListener;

public final class TransitionVisibilityListener extends AnimatorListenerAdapter implements TransitionListener {

    /**
     * Applied to the view when the animation ends or the transition pauses.
     */
    public final int visibility;

    public final ViewGroup parent;

    public final boolean enabled;

    /**
     * Set by onAnimationCancel; after that no visibility is changed, though layout is still
     * unsuppressed.
     */
    public boolean canceled = false;

    public boolean suppressed;

    public final View view;

    public TransitionVisibilityListener(View view, int visibility) {

        this.view = view;

        this.visibility = visibility;

        // Captured once; a view without a parent leaves layout suppression off.
        parent = (ViewGroup) view.getParent();

        enabled = true;

        suppressLayout(true);

    }

    @Override
    public void onTransitionResume(Transition transition) {

        // Resuming re-suppresses layout and resets the transition visibility to 0, undoing the
        // pause.
        suppressLayout(true);

        if (!canceled) {

            ViewUtils.setTransitionVisibility(view, 0);

        }

    }

    @Override
    public void onTransitionPause(Transition transition) {

        suppressLayout(false);

        if (!canceled) {

            ViewUtils.setTransitionVisibility(view, visibility);

        }

    }



    @Override
    public void onAnimationCancel(Animator unusedAnimator) {

        canceled = true;

    }

    @Override
    public void onAnimationEnd(Animator unusedAnimator) {

        if (!canceled) {

            ViewUtils.setTransitionVisibility(view, visibility);

            if (parent != null) {

                parent.invalidate();

            }

        }

        suppressLayout(false);

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {

        // A reversed start resets the transition visibility to 0 and redraws the parent.
        if (isReverse) {

            ViewUtils.setTransitionVisibility(view, 0);

            if (parent != null) {

                parent.invalidate();

            }

        }

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onTransitionStart(Transition transition) {

    }

    @Override
    public void onTransitionEnd(Transition transition) {

        // The listener detaches itself once the transition ends.
        transition.removeListener(this);

    }

    @Override
    public void onTransitionCancel(Transition transition) {

    }

    @Override
    public void onAnimationEnd(Animator unusedAnimator, boolean isReverse) {

        // A reversed end leaves visibility and layout suppression as they are.
        if (!isReverse) {

            if (!canceled) {

                ViewUtils.setTransitionVisibility(view, visibility);

                if (parent != null) {

                    parent.invalidate();

                }

            }

            suppressLayout(false);

        }

    }

    public void suppressLayout(boolean suppress) {

        // Nothing changes when disabled, when already in the requested state, or without a parent;
        // suppressed changes only together with the parent call.
        if (enabled && suppressed != suppress) {

            if (parent != null) {

                suppressed = suppress;

                parent.suppressLayout(suppress);

            }

        }

    }

}
