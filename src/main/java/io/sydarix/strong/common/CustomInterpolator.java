/*
 * Maps an input linearly so that from gives 1 and to gives 0, clamped to the range 0 to 1; from
 * and to must differ.
 */
package io.sydarix.strong.common;

import android.view.animation.Interpolator;

public class CustomInterpolator implements Interpolator {
    private float slope;
    private float intercept;

    public CustomInterpolator(float from, float to) {
        if (from == to)
            throw new IllegalArgumentException("This straight line is not possible to interpolate, dude!");
        float startValue = 1;
        float endValue = 0;
        // The swap keeps fromToDiff positive and yields the same line: with from 0.2 and to 0.6,
        // slope is -2.5 and intercept 1.5, so 0.2 gives 1, 0.4 gives 0.5 and 0.6 gives 0.
        if (!(to < from)) {
            // Swap values
            startValue = startValue + endValue;
            endValue = startValue - endValue;
            startValue = startValue - endValue;

            // Swap parameters
            float previousTo = to;
            to = from;
            from = previousTo;
        }
        float fromToDiff = from - to;
        float slopeNominator = startValue - endValue;
        float interceptDenominator = from * endValue - to * startValue;
        this.slope = slopeNominator / fromToDiff;
        this.intercept = interceptDenominator / fromToDiff;
    }

    @Override
    public float getInterpolation(float linearValue) {
        float result = this.slope * linearValue + this.intercept;
        return Math.max(0, Math.min(1, result)); // limits the value between 0f and 1f
    }
}
