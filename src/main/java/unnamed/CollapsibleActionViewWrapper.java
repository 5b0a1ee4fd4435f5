/*
 * Hosts a view that implements CollapsibleActionView inside a FrameLayout and forwards expand and
 * collapse events to it.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionViewWrapper extends FrameLayout implements OnActionViewListener {
    public final CollapsibleActionView actionView;

    public CollapsibleActionViewWrapper(final View view) {
        super(view.getContext());
        // The cast throws ClassCastException for a view that does not implement the interface. The
        // view becomes the layout's only child.
        actionView = (CollapsibleActionView) view;
        addView(view);
    }

    @Override
    public void onActionViewCollapsed() {
        actionView.onActionViewCollapsed();
    }

    @Override
    public void onActionViewExpanded() {
        actionView.onActionViewExpanded();
    }
}
