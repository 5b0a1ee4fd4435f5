/*
 * Drives a host's visibility through an animator's lifecycle. On start it marks the host as
 * animating and records the animator. On end it clears both and, unless the run was cancelled,
 * applies a final visibility chosen by the visible flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorVisibilityListener extends AnimatorListenerAdapter {

    /**
     * Set by onAnimationCancel and reset on each start, so a cancelled run skips the final
     * visibility step even though onAnimationEnd still follows.
     */
    public boolean cancelled;
    public final FabHost host;
    public final boolean visible;

    public AnimatorVisibilityListener(FabHost host, boolean visible) {

        super();
        this.host = host;
        this.visible = visible;

    }


    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        FabHost host = this.host;

        host.animationState = 0;
        host.animator = null;
        if (!this.cancelled) {
            VisibilityHelper helper = host.visibilityHelper;
            // Passes 8 when visible is true and 4 otherwise.
            helper.setVisibility(visible ? 8 : 4, visible);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        FabHost host = this.host;
        VisibilityHelper helper = host.visibilityHelper;

        helper.setVisibility(0, this.visible);

        host.animationState = 1;
        host.animator = animator;
        this.cancelled = false;
    }
}
