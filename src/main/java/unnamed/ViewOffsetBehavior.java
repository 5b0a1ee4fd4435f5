/*
 * Coordinator layout behaviour that lays out a child through x, then hands a gm8 helper the
 * child's new top and left and passes on any pending value kept in b.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends q61 {
    public gm8 a;
    public int b = 0;

    public ViewOffsetBehavior() {
    }

    @Override
    public boolean l(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        x(coordinatorLayout, child, layoutDirection);
        gm8 helper = this.a;
        if (helper == null) {
            // The helper is created on the first layout and bound to that child.
            helper = new gm8(child);
            this.a = helper;
        }
        View helperView = helper.a;
        // Top and left are read after x has laid the child out.
        helper.b = helperView.getTop();
        helper.c = helperView.getLeft();
        this.a.a();
        int pendingOffset = this.b;
        if (pendingOffset != 0) {
            this.a.b(pendingOffset);
            // A nonzero b is passed to the helper once and reset to 0, so the next layout does not
            // pass it again.
            this.b = 0;
        }
        return true;
    }

    public final int w() {
        gm8 helper = this.a;
        if (helper != null) {
            // Returns 0 until the first layout creates the helper.
            return helper.d;
        }
        return 0;
    }

    public void x(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        coordinatorLayout.q(child, layoutDirection);
    }

    public ViewOffsetBehavior(int unused) {
    }
}
