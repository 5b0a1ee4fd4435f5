/*
 * Routes a recycler's touch events to an item drag helper, keeping the helper's pointer id,
 * initial touch point and velocity tracker current. On a down event it can take over an item whose
 * animation is still pending; other events ask the helper to check for a swipe. Interception holds
 * only while an item is selected: on moves it updates the drag delta, moves items and scrolls, and
 * it clears the selection when the gesture ends.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;

public final class TouchHandler implements ItemTouchListener {
    public final ItemDragHelper host;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        PendingAnimation animation;
        this.host.gestureDetector.onTouchEvent(motionEvent);
        // Action codes are MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel, 6 pointer up.
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == 0) {
            this.host.activePointerId = motionEvent.getPointerId(0);
            this.host.initialTouchX = motionEvent.getX();
            this.host.initialTouchY = motionEvent.getY();
            // Each down event starts a fresh tracker, and the previous one is recycled first.
            VelocityTracker velocityTracker = this.host.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.recycle();
            }
            this.host.velocityTracker = VelocityTracker.obtain();
            // Only without a current selection: pending animations are searched from newest to
            // oldest for the touched item's view.
            if (this.host.selected == null) {
                ArrayList arrayList = this.host.animations;
                if (!arrayList.isEmpty()) {
                    View childView = this.host.findChildView(motionEvent);
                    int size = arrayList.size() - 1;
                    while (true) {
                        if (size >= 0) {
                            animation = (PendingAnimation) arrayList.get(size);
                            if (animation.holder.itemView == childView) {
                                break;
                            }
                            size--;
                        } else {
                            animation = null;
                            break;
                        }
                    }
                    if (animation != null) {
                        BindingViewHolder bindingViewHolder = animation.holder;
                        // The touch origin is shifted by the animation's current offset, so the
                        // drag continues from where the item is drawn.
                        this.host.initialTouchX -= animation.offsetX;
                        this.host.initialTouchY -= animation.offsetY;
                        this.host.endAnimation(bindingViewHolder, true);
                        if (this.host.pendingCleanup.remove(bindingViewHolder.itemView)) {
                            this.host.callback.clearView(this.host.recyclerView, bindingViewHolder);
                        }
                        this.host.select(bindingViewHolder, animation.actionState);
                        this.host.updateDelta(this.host.selectedFlags, 0, motionEvent);
                    }
                }
            }
        } else if (actionMasked == 3 || actionMasked == 1) {
            // Up or cancel drops the pointer and clears any selection.
            this.host.activePointerId = -1;
            this.host.select(null, 0);
        } else {
            // Other actions check for a swipe, but only while the tracked pointer is still in the
            // event.
            int pointerId = this.host.activePointerId;
            if (pointerId != -1) {
                int pointerIndex = motionEvent.findPointerIndex(pointerId);
                if (pointerIndex >= 0) {
                    this.host.checkSwipe(actionMasked, pointerIndex, motionEvent);
                }
            }
        }
        // Every intercepted event is fed to the tracker, including the new tracker created on a
        // down event.
        VelocityTracker velocityTracker2 = this.host.velocityTracker;
        if (velocityTracker2 != null) {
            velocityTracker2.addMovement(motionEvent);
        }
        return this.host.selected != null;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean z) {
        // A request to disallow interception ends any selection; a false request is ignored.
        if (!z) {
            return;
        }
        this.host.select(null, 0);
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        ItemDragHelper host = this.host;
        TaskRunnable3 scrollRunnable = host.scrollRunnable;
        host.gestureDetector.onTouchEvent(motionEvent);
        VelocityTracker velocityTracker = this.host.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);
        }
        // Without a tracked pointer (-1), events are only recorded.
        if (this.host.activePointerId == -1) {
            return;
        }
        int actionMasked = motionEvent.getActionMasked();
        int pointerIndex = motionEvent.findPointerIndex(this.host.activePointerId);
        if (pointerIndex >= 0) {
            this.host.checkSwipe(actionMasked, pointerIndex, motionEvent);
        }
        BindingViewHolder bindingViewHolder = this.host.selected;
        if (bindingViewHolder == null) {
            return;
        }
        // A move updates the drag; cancel clears the velocity and then falls through with up to
        // end the selection; a pointer-up may hand tracking to another pointer; other actions are
        // ignored.
        if (actionMasked != 1) {
            if (actionMasked != 2) {
                if (actionMasked != 3) {
                    if (actionMasked != 6) {
                        return;
                    }
                    int actionIndex = motionEvent.getActionIndex();
                    if (motionEvent.getPointerId(actionIndex) == this.host.activePointerId) {
                        // If the lifted pointer was the tracked one, tracking moves to the pointer
                        // at index 1 when index 0 lifted and to index 0 otherwise, and the delta
                        // is recomputed with the lifted index.
                        this.host.activePointerId = motionEvent.getPointerId(actionIndex == 0 ? 1 : 0);
                        this.host.updateDelta(this.host.selectedFlags, actionIndex, motionEvent);
                        return;
                    }
                    return;
                }
                VelocityTracker velocityTracker2 = this.host.velocityTracker;
                if (velocityTracker2 != null) {
                    velocityTracker2.clear();
                }
            } else if (pointerIndex >= 0) {
                // Drag step: update the offsets, let the helper move items, run the scroll task
                // right away after removing any queued copy, then redraw.
                this.host.updateDelta(this.host.selectedFlags, pointerIndex, motionEvent);
                this.host.moveIfNeeded(bindingViewHolder);
                this.host.recyclerView.removeCallbacks(scrollRunnable);
                scrollRunnable.run();
                this.host.recyclerView.invalidate();
                return;
            } else {
                return;
            }
        }
        // Reached on up and on cancel.
        this.host.select(null, 0);
        this.host.activePointerId = -1;
    }

    public TouchHandler(ItemDragHelper host) {
        this.host = host;
    }
}
