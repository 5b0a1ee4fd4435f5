/*
 * Maps a value range onto a quarter-ellipse arc between a start and end point, so that equal steps
 * of value cover equal arc length. The constructor measures the arc once and fills a 101-entry
 * table that turns a length fraction into an angle fraction. setProgress must run before either
 * tangent getter: it sets the shared cosine and progress fields, and the getters read them to give
 * a tangent scaled to arc length per unit of value. When the type is 3 or the points are nearly
 * aligned on an axis, the curve is treated as a straight line instead.
 */
package unnamed;

import java.util.Arrays;

public final class ArcProgressCurve {

    public final float startValue;
    public final float endValue;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final float sign;
    public final float inverseRange;
    public final float[] lookupTable;
    public final float dirX;
    public final float dirY;
    public final float originX;
    public final float originY;
    public final float arcLength;
    public final float scaledLength;
    public final boolean isLinear;
    /**
     * Holds sin of the current angle, despite its name; set by setProgress.
     */
    public float cosine;
    /**
     * Holds cos of the current angle; set by setProgress.
     */
    public float progress;

    public ArcProgressCurve(
        int type,
        float startValue,
        float endValue,
        float startX,
        float startY,
        float endX,
        float endY
    ) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;

        float deltaX = endX - startX;
        float deltaY = endY - startY;
        boolean isTopLeft = false;

        // Picks which way the arc bends. Type 1 always gives isTopLeft; type 5 does so when the
        // end lies above the start (deltaY < 0); type 4 does so when it lies below. Every other
        // type leaves it false.
        switch (type) {
            case 1:
                isTopLeft = true;
                break;
            case 5:
                isTopLeft = deltaY < 0.0F;
                break;
            default:
                isTopLeft = type == 4 ? deltaY > 0.0F : type == 5 && deltaY < 0.0F;
        }

        this.sign = isTopLeft ? -1.0F : 1.0F;
        this.inverseRange = 1.0F / (endValue - startValue);
        this.lookupTable = new float[101];

        boolean linear = type == 3;

        // A type-3 curve, or one whose end differs from its start by under 0.001 on either axis,
        // cannot form a usable ellipse and is handled as a straight segment.
        boolean isDegenerate = linear
            || Math.abs(deltaX) < 0.001F
            || Math.abs(deltaY) < 0.001F;

        if (isDegenerate) {
            // In straight mode, originX/originY hold the per-unit-value displacement, and
            // dirX/dirY are NaN, so the tangent getters return NaN.
            this.arcLength = (float) Math.hypot(deltaY, deltaX);
            this.scaledLength = this.arcLength * this.inverseRange;
            this.originX = deltaX * this.inverseRange;
            this.originY = deltaY * this.inverseRange;
            this.dirX = Float.NaN;
            this.dirY = Float.NaN;
            linear = true;
        } else {
            // dirX and dirY are the ellipse semi-axes with the bend direction applied; originX and
            // originY are the ellipse centre, the corner opposite the arc's bulge.
            this.dirX = deltaX * this.sign;
            this.dirY = deltaY * -this.sign;

            this.originX = isTopLeft ? endX : startX;
            this.originY = isTopLeft ? startY : endY;

            float normalizedX = endX - startX;
            float normalizedY = startY - endY;
            // The arc-length table is shared static storage that each construction overwrites.
            // Only entries 1..90 are written here; entry 0 is read as it stands by the search
            // below.
            float[] lengthTable = DataClassBase.ARC_LENGTHS;
            float accumulated = 0.0F;
            float prevX = 0.0F;
            float prevY = normalizedY;

            // Samples the quarter ellipse at every whole degree from (0, normalizedY) and sums
            // chord lengths. The radians expression reduces to angle times pi/180.
            for (int angle = 1; angle <= 90; angle++) {
                double radians = (float) (angle * 90.0 / 90.0 * 0.017453292519943295);
                float x = (float) Math.sin(radians) * normalizedX;
                float y = (float) Math.cos(radians) * normalizedY;
                float segmentLength = (float) Math.hypot(x - prevX, y - prevY);
                accumulated += segmentLength;
                lengthTable[angle] = accumulated;
                prevY = y;
                prevX = x;
            }

            this.arcLength = accumulated;

            // Normalises the cumulative lengths so that entry 90 becomes 1.
            for (int i = 1; i <= 90; i++) {
                lengthTable[i] /= accumulated;
            }

            int tableSize = this.lookupTable.length;
            // Inverts the length table. For each length fraction j/100, it finds where that
            // fraction falls and interpolates an angle fraction in [0,1]. For example, with
            // entries 44=0.49 and 45=0.51, percent 0.5 makes binarySearch return -46. That gives
            // lowerIndex 44 and fraction 0.5, so the result is 44.5/90 ≈ 0.494.
            for (int j = 0; j < tableSize; j++) {
                float percent = j / (tableSize - 1f);
                int searchIndex = Arrays.binarySearch(lengthTable, 0, 91, percent);
                if (searchIndex >= 0) {
                    this.lookupTable[j] = searchIndex / 90.0F;
                } else if (searchIndex == -1) {
                    this.lookupTable[j] = 0.0F;
                } else {
                    int insertionPoint = -searchIndex;
                    int lowerIndex = insertionPoint - 2;
                    float lowerValue = lengthTable[lowerIndex];
                    float upperValue = lengthTable[insertionPoint - 1];
                    float fraction = (percent - lowerValue) / (upperValue - lowerValue);
                    this.lookupTable[j] = (lowerIndex + fraction) / 90.0F;
                }
            }

            // Arc length per unit of value; the tangent getters use it as the tangent's magnitude.
            this.scaledLength = this.arcLength * this.inverseRange;
        }

        this.isLinear = linear;
    }

    /**
     * Takes the ellipse derivative from cos (progress) and sin (cosine), normalises it, and
     * rescales it to scaledLength, applying the bend sign. getTangentY does the same for the other
     * component, so together they form a vector of length scaledLength.
     */
    public final float getTangentX() {
        float dpx = this.dirX * this.progress;
        float dpy = -this.dirY * this.cosine;
        float magnitude = (float) Math.hypot(dpx, dpy);
        float derivDotDerivInverse = this.scaledLength / magnitude;

        return dpx * this.sign * derivDotDerivInverse;
    }

    public final float getTangentY() {
        float dpx = this.dirX * this.progress;
        float dpy = -this.dirY * this.cosine;
        float magnitude = (float) Math.hypot(dpx, dpy);
        float derivDotDerivInverse = this.scaledLength / magnitude;

        return dpy * this.sign * derivDotDerivInverse;
    }

    public final void setProgress(float progressValue) {
        float normalizedProgress;
        // A reversed bend measures progress backwards from endValue, so the arc is walked from its
        // other end.
        if (this.sign == -1.0F) {
            normalizedProgress = this.endValue - progressValue;
        } else {
            normalizedProgress = progressValue - this.startValue;
        }

        float scaledProgress = normalizedProgress * this.inverseRange;
        boolean isLowEnd = scaledProgress <= 0.0F;
        float arcProgress = isLowEnd ? 0.0F : 1.0F;

        boolean isHighEnd = scaledProgress >= 1.0F;
        // Values at or outside the range clamp to angle fraction 0 or 1. Inside, the fraction
        // times 100 picks a table slot and its neighbour, blended by the fractional part; for
        // example, 0.253 uses slots 25 and 26 at 0.3.
        if (isLowEnd || isHighEnd) {
            arcProgress = isLowEnd ? 0.0F : 1.0F;
        } else {
            float tableIndexFloat = scaledProgress * 100.0F;
            int tableIndex = (int) tableIndexFloat;

            arcProgress = CollectionUtils2.interpolate(
                this.lookupTable[tableIndex + 1],
                this.lookupTable[tableIndex],
                tableIndexFloat - tableIndex,
                this.lookupTable[tableIndex]
            );
        }

        // Converts the angle fraction to radians over a quarter turn.
        double angle = arcProgress * 1.5707964F;
        this.cosine = (float) Math.sin(angle);
        this.progress = (float) Math.cos(angle);
    }
}
