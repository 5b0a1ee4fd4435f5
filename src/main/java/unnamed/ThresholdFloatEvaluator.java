/*
 * Wraps a standard FloatEvaluator and lets animators interpolate Float values with a lower cutoff
 * applied.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

/**
 * Float evaluator that snaps values below 0.1 to zero.
 */

public final class ThresholdFloatEvaluator implements TypeEvaluator {

    public final FloatEvaluator floatEvaluator;

    public ThresholdFloatEvaluator() {
        this.floatEvaluator = new FloatEvaluator();
    }

    @Override
    public final Object evaluate(float fraction, Object s, Object e) {
        final Float start = (Float)s;
        final Float end = (Float) e;

        // Linear interpolation start + fraction × (end − start); start 0, end 1 and fraction 0.05
        // give 0.05, which then becomes 0.
        float result = this.floatEvaluator.evaluate(fraction, start, end);

        // The check also catches every negative result, so no value below 0 is returned.
        if (result < 0.1f) {
            result = 0f;
        }

        return result;
    }
}
