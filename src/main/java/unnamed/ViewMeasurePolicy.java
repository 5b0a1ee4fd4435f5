/*
 * A Compose measure policy that sizes a hosted Android view group. With no child it takes the
 * minimum size from the constraints and an empty placement. Otherwise it passes non-zero minimums
 * to the first child, measures the host view with specs built from the constraints and its layout
 * params, and reports the measured size with a placement that positions the view for the layout
 * node.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.List;

public final class ViewMeasurePolicy implements LayoutMeasurePolicy {
    public final HostViewGroup view;
    public final LayoutNode layoutNode;

    public ViewMeasurePolicy(HostViewGroup view, LayoutNode layoutNode) {
        this.view = view;
        this.layoutNode = layoutNode;
    }

    @Override
    public MeasuredLayout measure(
            MeasuringScope scope,
            List measurables,
            long constraints
    ) {
        // With no child the result is the smallest allowed size: min 0x0 constraints give a 0x0
        // layout.
        if (view.getChildCount() == 0) {
            return scope.layout(
                    ConstraintsUtil.minWidth(constraints),
                    ConstraintsUtil.minHeight(constraints),
                    EmptyMap.INSTANCE,
                    new EmptyPlacement((byte) 10));
        } else {
            // Pass the constraints' minimum size on to the hosted child view.
            if (ConstraintsUtil.minWidth(constraints) != 0)
                view.getChildAt(0).setMinimumWidth(ConstraintsUtil.minWidth(constraints));
            // A zero minimum is skipped, so the child's own minimum height is left alone.
            if (ConstraintsUtil.minHeight(constraints) != 0)
                view.getChildAt(0).setMinimumHeight(ConstraintsUtil.minHeight(constraints));

            // Each spec combines the constraint range with the layout params' size request; the
            // host view must already have layout params.
            view.measure(
                    ViewLayoutUtil.childMeasureSpec(
                            ConstraintsUtil.minWidth(constraints),
                            ConstraintsUtil.maxWidth(constraints),
                            view.getLayoutParams().width
                    ),
                    ViewLayoutUtil.childMeasureSpec(
                            ConstraintsUtil.minHeight(constraints),
                            ConstraintsUtil.maxHeight(constraints),
                            view.getLayoutParams().height
                    )
            );

            return scope.layout(
                    view.getMeasuredWidth(),
                    view.getMeasuredHeight(),
                    EmptyMap.INSTANCE,
                    new ViewPlacement(view, layoutNode, (byte) 2));
        }
    }
}
