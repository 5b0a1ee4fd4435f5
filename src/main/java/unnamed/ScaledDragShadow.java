/*
 * Drag shadow drawn at twice the dragged view's size: the metrics report doubled dimensions, and
 * drawing scales the canvas to match.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

public final class ScaledDragShadow extends View.DragShadowBuilder {
    public Point shadowSize;

    public ScaledDragShadow(final View view) {
        super(view);
    }

    @Override
    public final void onDrawShadow(final Canvas canvas) {
        // Relies on onProvideShadowMetrics having stored shadowSize first; a 100 by 50 view gives
        // a 200 by 100 shadow and a scale of 2.
        canvas.scale((float) shadowSize.x / getView().getWidth(), (float) shadowSize.y / getView().getHeight());
        getView().draw(canvas);
    }

    @Override
    public final void onProvideShadowMetrics(final Point outShadowSize, final Point outShadowTouchPoint) {
        if (outShadowSize != null) {
            outShadowSize.set(getView().getWidth() * 2, getView().getHeight() * 2);
        }

        shadowSize = outShadowSize;
    }
}
