/*
 * Forwards animation settings to a view's property animator through a weak reference, so the
 * helper does not keep the view alive. Each call fetches the view again and does nothing once it
 * has been collected. Settings from separate calls add up, because View.animate() returns the same
 * animator for a given view.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorHelper {
    /**
     * Holds the view weakly and is read afresh on every call.
     */
    public final WeakReference viewRef;

    public ViewAnimatorHelper(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public final void setAlpha(float value) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // Only sets the target alpha; timing comes from earlier setDuration2 calls on the same
            // animator.
            view.animate().alpha(value);
        }
    }

    public final void cancel2() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // Stops the view's current animation, which takes effect only while the view is still
            // reachable.
            view.animate().cancel();
        }
    }

    public final void setDuration2(long duration) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    public final void setListener2(final AnimationListener animatorListener) {
        View view = (View) this.viewRef.get();
        // A non-null listener is wrapped together with the view, and null clears any listener set
        // earlier.
        if (view != null) {
            if (animatorListener != null) {
                view.animate().setListener(new AnimatorListenerWrapper(animatorListener, view, (byte) 3));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    public final void setTranslationY(float value) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // Targets an absolute translationY, not an offset from the current value.
            view.animate().translationY(value);
        }
    }
}
