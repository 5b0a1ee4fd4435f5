/*
 * A draw callback for an image cropper. It lays out a bitmap scaled and centred in the available
 * area, then draws over it an overlay with a hole at the crop rectangle or oval, a dark gradient
 * across the top, a white outline (plus a three-by-three grid for rectangles) and four L-shaped
 * corner marks. The crop bounds come from $animatedRect as fractions of the image size, so the
 * frame follows the image as it moves or scales. Points and sizes travel as longs, with x in the
 * high 32 bits and y in the low 32 bits.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PathDrawFunction implements Function1 {
    public final float $paddingPx;
    public final SampleSource $topOffsetDp;
    public final float $viewPadding;
    public final float $totalWidth;
    public final SampleSource $topOffsetDp$inline_1;
    public final float $totalHeight;
    public final SampleSource $topOffsetDp$inline_2;
    public final BitmapImage $brush;
    public final ImageCropOptions $cropOption;
    public final CoroutineContextKey $animatedRect;

    public PathDrawFunction(float paddingPx, SampleSource topOffsetDp, float viewPadding, float totalWidth, SampleSource topOffsetDp1, float totalHeight, SampleSource topOffsetDp2, BitmapImage brush, ImageCropOptions cropOption, CoroutineContextKey animatedRect) {
        this.$paddingPx = paddingPx;
        this.$topOffsetDp = topOffsetDp;
        this.$viewPadding = viewPadding;
        this.$totalWidth = totalWidth;
        this.$topOffsetDp$inline_1 = topOffsetDp1;
        this.$totalHeight = totalHeight;
        this.$topOffsetDp$inline_2 = topOffsetDp2;
        this.$brush = brush;
        this.$cropOption = cropOption;
        this.$animatedRect = animatedRect;
    }

    @Override
    public final Object invoke(Object p0) {
        DrawingScope drawScope = (DrawingScope) p0;
        drawScope.getClass();
        SampleSource scale = this.$topOffsetDp;
        // The current scale multiplies both base dimensions: scale 2 with $paddingPx 100 and
        // $viewPadding 150 gives a 200 by 300 image.
        float rWidth = ((Number) scale.current()).floatValue() * this.$paddingPx;
        float rHeight = ((Number) scale.current()).floatValue() * this.$viewPadding;
        // Centring: with $totalWidth 500 and rWidth 200, the image starts at 150 before the
        // $topOffsetDp$inline_1 shift is added.
        float centerOffsetX = (this.$totalWidth - rWidth) / 2.0f;
        float w = ((Number) this.$topOffsetDp$inline_1.current()).floatValue() + centerOffsetX;
        float centerOffsetY = (this.$totalHeight - rHeight) / 2.0f;
        float h = ((Number) this.$topOffsetDp$inline_2.current()).floatValue() + centerOffsetY;
        // Offsets and sizes are packed as two 32-bit halves of a long
        long imageOffset = (long) MathUtils.roundToInt(w) << 32 | MathUtils.roundToInt(h) & 0xffffffffL;
        // The mask on the low half stops a negative rounded value from sign-extending over the
        // high bits; without it, a y of -1 would set all 64 bits.
        long imageSize = (long) MathUtils.roundToInt(rWidth) << 32 | MathUtils.roundToInt(rHeight) & 0xffffffffL;
        DrawingScope.drawImageWithDefaults(drawScope, this.$brush, 0L, imageOffset, imageSize, 0.0f, null, 0, 998);
        // Each edge is a fraction of the image size plus the image origin, so left 0.25 on a
        // 200-wide image placed at x 150 lands at 200.
        float left2 = ((RectFloat) this.$animatedRect.getValue()).left * rWidth + w;
        float top2 = ((RectFloat) this.$animatedRect.getValue()).top * rHeight + h;
        float right = ((RectFloat) this.$animatedRect.getValue()).right * rWidth + w;
        float bottom = ((RectFloat) this.$animatedRect.getValue()).bottom * rHeight + h;
        RectFloat rect = new RectFloat(left2, top2, right, bottom);
        CropShape cropShape = this.$cropOption.cropShape;
        long canvasSize = drawScope.getSize();
        PathWrapper overlayPath = PathFactory.createPathWrapper();
        // The full-canvas rectangle goes in first, so the crop shape added next becomes a hole
        // under even-odd fill.
        PathWrapper.addRect(overlayPath, RectFactory.fromOffsetAndSize(0L, canvasSize));
        int[] switchMap = AnimationStateOffset.$SwitchMap$unnamed$CropShape;
        // The switch table maps CropShape ordinals to 1 for a rectangle path and 2 for an oval;
        // any other value throws.
        switch (switchMap[cropShape.ordinal()]) {
            case 1:
                PathWrapper.addRect(overlayPath, rect);
                break;
            case 2: {
                // The bounds RectF is created once, kept on the wrapper and reused on later draws.
                RectF rectF = overlayPath.bounds;
                if (rectF == null) {
                    rectF = new RectF();
                    overlayPath.bounds = rectF;
                }
                rectF.set(left2, top2, right, bottom);
                Path path = overlayPath.path;
                RectF rectF2 = overlayPath.bounds;
                path.addOval(rectF2, PathFactory.toPathDirection(PathDirection.CounterClockwise));
                break;
            }
            default:
                DispatchFunction2.throwNoWhenBranchMatched();
                return null;
        }
        // Even-odd fill leaves the crop area uncovered by the dark overlay
        overlayPath.setFillType(1);
        DrawingScope.drawPathWithDefaults(drawScope, overlayPath, ColorConversions.fromArgb(1996488704), null, 60);
        long scopeSize = drawScope.getSize();
        // The shade height is 15% of the canvas height, which is read from the low half of the
        // packed size; a canvas 1000 px tall gives 150 px.
        float shadeHeight = Float.intBitsToFloat((int) (scopeSize & 0xffffffffL)) * 0.15f;
        ColorDefaults[] colorDefaultsArr = new ColorDefaults[2];
        long shadeColor = ColorDefaults.copyWithAlpha(ColorDefaults.BLACK, 0.6f);
        colorDefaultsArr[0] = new ColorDefaults(shadeColor);
        long transparent = ColorDefaults.TRANSPARENT;
        colorDefaultsArr[1] = new ColorDefaults(transparent);
        List listG = FlowUtils.listOf(colorDefaultsArr);
        long gradientStart = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
        long gradientEnd = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(shadeHeight) & 0xffffffffL;
        // A vertical gradient from (0, 0) to (0, shadeHeight), fading from black at 0.6 alpha to
        // transparent.
        GradientBrush gradientBrush = new GradientBrush(gradientStart, gradientEnd, listG);
        // The width comes from the high half of the canvas size, so the shade spans the full
        // width.
        long shadeSize = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scopeSize >> 32))) << 32
                | Float.floatToRawIntBits(shadeHeight) & 0xffffffffL;
        // Inlined default-argument mask
        if ((0x7a & 4) != 0) {
            shadeSize = DrawingScope.sizeMinusOffset(drawScope.getSize(), 0L);
        }
        // With mask 0x7a, bit 4 is clear so shadeSize is kept, bit 8 is set so alpha is 1.0, and
        // bit 0x10 is set so the fill style is FillStyle.INSTANCE.
        float alpha = (0x7a & 8) != 0 ? 1.0f : 0.0f;
        FillStyle fillStyle;
        if ((0x7a & 0x10) != 0) {
            fillStyle = FillStyle.INSTANCE;
        } else {
            fillStyle = null;
        }
        drawScope.drawRect(gradientBrush, 0L, shadeSize, alpha, fillStyle);
        // A 2 dp stroke for the crop outline, drawn after the overlay and shade so it sits on top
        // of them.
        StrokeStyle strokeStyle = new StrokeStyle(drawScope.toPx(2.0f), 0.0f, 0, 0, null, 30);
        switch (switchMap[cropShape.ordinal()]) {
            case 1: {
                DrawingScope.drawRectWithDefaults(drawScope, ColorDefaults.WHITE, rect.getTopLeft(), rect.getSize(), strokeStyle, 104);
                // Sizes in thirds: i = 1 and 2 place lines at one and two thirds, so a 300-wide
                // crop starting at x 50 gets vertical lines at 150 and 250.
                float columnWidth = (right - left2) / 3.0f;
                float rowHeight = (bottom - top2) / 3.0f;
                float lineWidth = drawScope.toPx(0.5f);
                // Two inner grid lines in each direction
                for (int i = 1; i < 3; i++) {
                    long white = ColorDefaults.WHITE;
                    long jB = ColorDefaults.copyWithAlpha(white, 0.5f);
                    float step = i;
                    float lineX = columnWidth * step + left2;
                    drawScope.drawLine(jB,
                            (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(top2) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL,
                            lineWidth);
                    long jB2 = ColorDefaults.copyWithAlpha(white, 0.5f);
                    float lineY = rowHeight * step + top2;
                    drawScope.drawLine(jB2,
                            (long) Float.floatToRawIntBits(left2) << 32 | Float.floatToRawIntBits(lineY) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(lineY) & 0xffffffffL,
                            lineWidth);
                }
                break;
            }
            case 2:
                drawScope.drawOval(ColorDefaults.WHITE, rect.getTopLeft(), rect.getSize(), strokeStyle);
                break;
            default:
                DispatchFunction2.throwNoWhenBranchMatched();
                return null;
        }
        float cornerLength = drawScope.toPx(20.0f);
        float cornerWidth = drawScope.toPx(3.0f);
        StrokeStyle cornerStroke = new StrokeStyle(cornerWidth, 0.0f, 0, 0, null, 22);
        float rectRight;
        float rectBottom;
        // Array elements are evaluated left to right, so rectRight and rectBottom are assigned in
        // the second and third marks before the fourth mark reads them.
        for (CornerMark corner : (List<CornerMark>) FlowUtils.listOf(new CornerMark[]{
                new CornerMark(1.0f, 1.0f, rect.getTopLeft()),
                new CornerMark(-1.0f, 1.0f,
                        (long) Float.floatToRawIntBits(rectRight = rect.right) << 32 | Float.floatToRawIntBits(rect.top) & 0xffffffffL),
                new CornerMark(1.0f, -1.0f,
                        (long) Float.floatToRawIntBits(rect.left) << 32 | Float.floatToRawIntBits(rectBottom = rect.bottom) & 0xffffffffL),
                new CornerMark(-1.0f, -1.0f,
                        (long) Float.floatToRawIntBits(rectRight) << 32 | Float.floatToRawIntBits(rectBottom) & 0xffffffffL)})) {
            long point = corner.point;
            float directionX = corner.directionX;
            float directionY = corner.directionY;
            PathWrapper cornerPath = PathFactory.createPathWrapper();
            Path path2 = cornerPath.path;
            int xBits = (int) (point >> 32);
            float cornerX = Float.intBitsToFloat(xBits);
            int yBits = (int) (point & 0xffffffffL);
            // Each mark starts cornerLength away along y in directionY, goes to the corner, then
            // runs cornerLength along x in directionX. The signs point inward, so the top-left
            // mark (1, 1) runs from (x, y + 20 dp) to (x, y) to (x + 20 dp, y).
            path2.moveTo(cornerX, directionY * cornerLength + Float.intBitsToFloat(yBits));
            path2.lineTo(Float.intBitsToFloat(xBits), Float.intBitsToFloat(yBits));
            path2.lineTo(directionX * cornerLength + Float.intBitsToFloat(xBits), Float.intBitsToFloat(yBits));
            DrawingScope.drawPathWithDefaults(drawScope, cornerPath, ColorDefaults.WHITE, cornerStroke, 52);
        }
        return Unit.INSTANCE;
    }
}
