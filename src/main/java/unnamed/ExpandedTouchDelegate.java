/*
 * Forwards touch gestures to a delegate view when they begin inside a rectangle, and moves each
 * forwarded event's coordinates before dispatching it. The down event of a gesture records in
 * wasInside whether it started inside the inner bounds, and the later move, up and cancel events
 * of that gesture reuse that flag. Inside a zone grown by the system touch slop, forwarded events
 * that fall outside extraBounds are placed at the delegate's centre. Beyond that zone they keep
 * their offset position.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public final class ExpandedTouchDelegate extends TouchDelegate {
    public final View delegateView;
    public final Rect extraBounds;
    public final Rect innerBounds;
    public final Rect outerBounds;
    public final int touchSlop;
    public boolean wasInside;

    public ExpandedTouchDelegate(Rect innerBounds, Rect extraBounds, View delegateView) {
        super(innerBounds, delegateView);
        // outerBounds is innerBounds grown by the scaled touch slop on every side. For inner
        // (100,100,200,200) with slop 8 it becomes (92,92,208,208).
        this.touchSlop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
        this.innerBounds = new Rect();
        this.outerBounds = new Rect();
        this.extraBounds = new Rect();
        this.innerBounds.set(innerBounds);
        this.outerBounds.set(innerBounds);
        this.outerBounds.inset(-this.touchSlop, -this.touchSlop);
        this.extraBounds.set(extraBounds);
        this.delegateView = delegateView;
    }

    // Gestures that start inside the inner bounds are forwarded to the delegate view.
    @Override // android.view.TouchDelegate
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled;
        boolean positionChanged;
        boolean z = true;
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case 0:
                // On ACTION_DOWN, only a touch inside innerBounds starts a forwarded gesture.
                if (!this.innerBounds.contains(x, y)) {
                    z = false;
                    this.wasInside = false;
                } else {
                    this.wasInside = true;
                }
                handled = z;
                positionChanged = true;
                break;
            case 1:
            case 2:
                // UP and MOVE are forwarded only for gestures that started inside. For those, the
                // flag is false once the pointer leaves outerBounds.
                boolean handled3 = this.wasInside;
                handled = handled3;
                positionChanged = !handled3 || this.outerBounds.contains(x, y);
                break;
            case 3:
                boolean handled4 = this.wasInside;
                // CANCEL is forwarded if the gesture was inside and resets wasInside, so the next
                // gesture starts afresh.
                this.wasInside = false;
                handled = handled4;
                positionChanged = true;
                break;
            default:
                positionChanged = true;
                handled = false;
                break;
        }
        if (handled) {
            Rect exitedBounds = this.extraBounds;
            View delegateView = this.delegateView;
            // The event is changed in place. Events inside extraBounds, or beyond outerBounds, are
            // shifted by extraBounds' top-left corner, so (150,130) with left 100 and top 120
            // becomes (50,10). Other forwarded events go to the delegate's centre.
            if (!positionChanged || exitedBounds.contains(x, y)) {
                event.setLocation(x - exitedBounds.left, y - exitedBounds.top);
            } else {
                event.setLocation(delegateView.getWidth() / 2, delegateView.getHeight() / 2);
            }
            return delegateView.dispatchTouchEvent(event);
        }
        return false;
    }
}
