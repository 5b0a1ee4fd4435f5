/*
 * Draws a drag shadow by running a drawing block against the platform canvas at a fixed size and
 * density. It also reports the shadow's pixel size, with the touch point at its centre.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DensityShadowBuilder extends View.DragShadowBuilder {
    public final DensityScope density;
    public final long size;

    public final Function1 block;

    public DensityShadowBuilder(DensityScope densityScope, long size, Function1 function1) {
        this.density = densityScope;
        this.size = size;
        this.block = function1;
    }

    @Override // android.view.View.DragShadowBuilder
    public void onDrawShadow(Canvas canvas) {
        // The draw scope's state is swapped to this builder's density, LTR direction, canvas and
        // size, and restored afterwards, so the block only ever sees this shadow's settings.
        DrawScopeImpl drawScopeImpl = new DrawScopeImpl();
        Canvas canvas2 = CanvasHolder.canvas;
        CanvasDrawer canvasDrawer = new CanvasDrawer();
        // The platform canvas is wrapped so that the block's draw calls land on the shadow bitmap.
        canvasDrawer.canvas = canvas;
        DrawState drawState = drawScopeImpl.state;
        DensityConverter density = drawState.density;
        LayoutDirection layoutDirection = drawState.layoutDirection;
        DrawContext drawContext = drawState.drawContext;
        long j = drawState.size;
        drawState.density = this.density;
        drawState.layoutDirection = LayoutDirection.Ltr;
        drawState.drawContext = canvasDrawer;
        drawState.size = this.size;
        // begin and end must bracket the block. The saved fields are written back only after end.
        canvasDrawer.begin();
        this.block.invoke(drawScopeImpl);
        canvasDrawer.end();
        drawState.density = density;
        drawState.layoutDirection = layoutDirection;
        drawState.drawContext = drawContext;
        drawState.size = j;
    }

    @Override // android.view.View.DragShadowBuilder
    public void onProvideShadowMetrics(Point point, Point point2) {
        long j = this.size;
        // The size packs the width's float bits in the high 32 bits and the height's float bits in
        // the low 32 bits.
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        DensityScope densityScope = this.density;
        // Each side is divided by the density and passed back through roundDpToPx, which yields
        // whole-pixel dimensions from the stored float size.
        point.set(densityScope.roundDpToPx(intBitsToFloat / densityScope.getDensity()), densityScope.roundDpToPx(Float.intBitsToFloat((int) (j & 4294967295L)) / densityScope.getDensity()));
        // Integer halving centres the touch point; a 101×60 shadow gets a touch point of (50, 30).
        point2.set(point.x / 2, point.y / 2);
    }
}
