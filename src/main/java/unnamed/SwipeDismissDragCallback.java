/*
 * Drag callback that lets a swipe-dismiss behavior move one view horizontally, fade it with
 * distance, and on release either settle it back or fling it off and hide it. onViewCaptured
 * records the pointer and starting left edge; the clamp, fade and release steps all measure from
 * that edge, and release clears the pointer so a new capture can start. Drag state changes pause
 * or restore the listener's timeout.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissDragCallback extends ViewDragHelper.Callback {
    public final SwipeDismissBehavior behavior;
    /**
     * -1 means no pointer is captured.
     */
    public int activePointerId = -1;
    public int initialLeft;

    public SwipeDismissDragCallback(final SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean tryCaptureView(final View view, final int pointerId) {
        final int activePointerId = this.activePointerId;
        // Allows capture when no pointer is held or the same pointer retries, and only if the
        // behavior accepts the view.
        return (activePointerId == -1 || activePointerId == pointerId) && this.behavior.canSwipeDismissView(view);
    }

    // Keeps the horizontal position within the range the swipe direction allows
    @Override
    public final int d(final View view, final int left) {
        final int rtl = (view.getLayoutDirection() == 1) ? 1 : 0;
        final byte swipeDirection = this.behavior.swipeDirection;
        int min;
        int max;
        // With direction 0, left-to-right, initialLeft 0 and width 100, the range is 0 to 100, so
        // a left of -20 clamps to 0.
        if (swipeDirection == 0) {
            if (rtl != 0) {
                min = this.initialLeft - view.getWidth();
                max = this.initialLeft;
            } else {
                min = this.initialLeft;
                max = view.getWidth() + min;
            }
        } else if (swipeDirection == 1) {
            if (rtl != 0) {
                min = this.initialLeft;
                max = view.getWidth() + min;
            } else {
                min = this.initialLeft - view.getWidth();
                max = this.initialLeft;
            }
        } else {
            // Any other direction allows one width either side.
            min = this.initialLeft - view.getWidth();
            max = this.initialLeft + view.getWidth();
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int getViewHorizontalDragRange(final View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(final View view, final int activePointerId) {
        this.activePointerId = activePointerId;
        this.initialLeft = view.getLeft();
        final ViewParent parent = view.getParent();
        if (parent != null) {
            final SwipeDismissBehavior behavior = this.behavior;
            // The behavior's flag is true only for the duration of the parent call.
            behavior.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(final int state) {
        final MultiTypeHolder2 listener = this.behavior.listener;
        if (listener != null) {
            final c10 target = ((BaseTransientBottomBar) listener.delegate).managerCallback;
            // State 0 restores a paused timeout, states 1 and 2 pause it, and other states change
            // nothing.
            if (state == 0) {
                w74.getInstance().restoreTimeoutIfPaused(target);
                return;
            }
            if (state == 1 || state == 2) {
                w74.getInstance().pauseTimeout(target);
            }
        }
    }

    // Fades the view out as it moves away from where it was captured
    @Override
    public final void y(final View view, final int left, final int top) {
        final float startDistance = view.getWidth() * this.behavior.alphaStartSwipeDistance;
        final float endDistance = view.getWidth() * this.behavior.alphaEndSwipeDistance;
        final float distance = (float) Math.abs(left - this.initialLeft);
        if (distance <= startDistance) {
            view.setAlpha(1.0f);
        } else if (distance >= endDistance) {
            view.setAlpha(0.0f);
        } else {
            // With width 100, start fraction 0.1 and end fraction 0.6, the bounds are 10 and 60; a
            // distance of 35 gives 1 - 25/50 = 0.5.
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - (distance - startDistance) / (endDistance - startDistance)), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(final View view, final float xVelocity, final float yVelocity) {
        this.activePointerId = -1;
        final int width = view.getWidth();
        boolean dismiss = false;
        final SwipeDismissBehavior behavior = this.behavior;
        int left;
        // Picks where the view settles and whether it is dismissed
        settle:
        {
            if (xVelocity != 0.0f) {
                final int rtl = (view.getLayoutDirection() == 1) ? 1 : 0;
                final byte swipeDirection = behavior.swipeDirection;
                // A fling against the allowed direction returns the view to initialLeft; direction
                // 2 lets a fling either way dismiss.
                if (swipeDirection != 2 && (swipeDirection == 0
                        ? (rtl != 0 ? !(xVelocity < 0.0f) : !(xVelocity > 0.0f))
                        : swipeDirection != 1 || (rtl != 0 ? !(xVelocity > 0.0f) : !(xVelocity < 0.0f)))) {
                    left = this.initialLeft;
                    break settle;
                }
            } else {
                final int distance = view.getLeft() - this.initialLeft;
                // Without velocity the view must have moved at least half its width, rounded: with
                // width 100 a move of 49 returns, 50 dismisses.
                if (Math.abs(distance) < Math.round(view.getWidth() * 0.5f)) {
                    left = this.initialLeft;
                    break settle;
                }
            }
            // A positive or zero velocity sends the view off on the side it currently sits, right
            // when unmoved; a negative one always sends it one width left.
            if (!(xVelocity < 0.0f)) {
                final int currentLeft = view.getLeft();
                final int initialLeft = this.initialLeft;
                if (currentLeft >= initialLeft) {
                    left = initialLeft + width;
                } else {
                    left = this.initialLeft - width;
                }
            } else {
                left = this.initialLeft - width;
            }
            dismiss = true;
        }
        // When settling still needs frames, the runnable carries the dismiss decision forward;
        // otherwise a dismiss hides the view at once.
        if (behavior.viewDragHelper.settleCapturedViewAt(left, view.getTop())) {
            view.postOnAnimation(new SettleRunnable(behavior, view, dismiss));
            return;
        }
        if (dismiss) {
            final MultiTypeHolder2 listener = behavior.listener;
            if (listener != null) {
                listener.hideView(view);
            }
        }
    }
}
