/*
 * Maps chart data coordinates to pixels through three matrices in a fixed order: preMatrix scales
 * data to content size and flips y, the touchMatrix held by ChartBounds follows, and postMatrix
 * moves the result to the content's bottom-left corner. The inverse path undoes the same steps in
 * reverse.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class MatrixTransformer {

    public final ChartBounds bounds;

    public final Matrix preMatrix;

    public final Matrix postMatrix;

    public final Matrix inverseMatrix;

    /**
     * Scratch buffer shared by mapPoint and mapPointInverse, so overlapping calls on one instance
     * overwrite each other's coordinates.
     */
    public final float[] tempPoints;

    public MatrixTransformer(ChartBounds chartBounds) {
        this.bounds = chartBounds;
        this.preMatrix = new Matrix();
        this.postMatrix = new Matrix();
        this.inverseMatrix = new Matrix();
        this.tempPoints = new float[2];
        new Matrix();
        new Matrix();
    }

    public final PointD mapPoint(float x, float y) {
        float[] points = this.tempPoints;
        points[0] = x;
        points[1] = y;
        this.mapPoints(points);
        return new PointD(points[0], points[1]);
    }

    public final void mapPointInverse(float x, float y, PointD out) {
        out.getClass();
        float[] points = this.tempPoints;
        points[0] = x;
        points[1] = y;
        this.invertPoints(points);
        out.x = points[0];
        out.y = points[1];
    }

    public final void transformPath(Path path) {
        path.getClass();
        path.transform(this.preMatrix);
        path.transform(this.bounds.touchMatrix);
        path.transform(this.postMatrix);
    }

    /**
     * Applies the inverses of postMatrix, touchMatrix and preMatrix in that order, the reverse of
     * mapPoints.
     */
    public final void invertPoints(float[] points) {
        points.getClass();
        Matrix inverse = this.inverseMatrix;
        // Matrix.invert leaves its target unchanged when a matrix cannot be inverted, so the reset
        // gives the first step an identity.
        inverse.reset();
        this.postMatrix.invert(inverse);
        inverse.mapPoints(points);
        this.bounds.touchMatrix.invert(inverse);
        inverse.mapPoints(points);
        this.preMatrix.invert(inverse);
        inverse.mapPoints(points);
    }

    public final void mapPoints(float[] points) {
        points.getClass();
        this.preMatrix.mapPoints(points);
        this.bounds.touchMatrix.mapPoints(points);
        this.postMatrix.mapPoints(points);
    }

    public final void mapPointsCount(float[] points, int count) {
        points.getClass();
        // count is a number of floats, halved into points: count 6 maps three x,y pairs from index
        // 0, and an odd count leaves the last float unmapped.
        count /= 2;
        this.preMatrix.mapPoints(points, 0, points, 0, count);
        this.bounds.touchMatrix.mapPoints(points, 0, points, 0, count);
        this.postMatrix.mapPoints(points, 0, points, 0, count);
    }

    public final void resetPostTranslation() {
        Matrix post = this.postMatrix;
        post.reset();
        ChartBounds bounds = this.bounds;
        RectF content = bounds.contentRect;
        float left = content.left;
        float chartHeight = bounds.chartHeight;
        // chartHeight - (chartHeight - content.bottom) equals content.bottom, so left 40 and
        // bottom 400 give a translation of (40, 400).
        post.postTranslate(left, chartHeight - (chartHeight - content.bottom));
    }

    /**
     * Translates by (-xMin, -yMin), then scales so the data range fills the content rect, with y
     * negated to grow upward; width 300 and deltaX 10 give scaleX 30, mapping x 5 with xMin 2 to
     * 90.
     */
    public final void setPreScale(float xMin, float deltaX, float deltaY, float yMin) {
        ChartBounds bounds = this.bounds;
        float scaleX = bounds.contentRect.width() / deltaX;
        float scaleY = bounds.contentRect.height() / deltaY;
        float value = scaleX;
        // A zero delta yields an infinite or NaN scale, which becomes 0 so that axis collapses
        // instead.
        if (Float.isInfinite(scaleX)) {
            value = 0.0F;
        }

        scaleX = value;
        if (Float.isNaN(value)) {
            scaleX = 0.0F;
        }

        value = scaleY;
        if (Float.isInfinite(scaleY)) {
            value = 0.0F;
        }

        scaleY = value;
        if (Float.isNaN(value)) {
            scaleY = 0.0F;
        }

        Matrix pre = this.preMatrix;
        pre.reset();
        pre.postTranslate(-xMin, -yMin);
        pre.postScale(scaleX, -scaleY);
    }

    public final void mapRect(RectF rect) {
        // Each step replaces the rect with the bounding box of its mapped corners.
        rect.getClass();
        this.preMatrix.mapRect(rect);
        this.bounds.touchMatrix.mapRect(rect);
        this.postMatrix.mapRect(rect);
    }
}
