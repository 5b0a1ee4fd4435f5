/*
 * Supplies several fixed easing curves and picks one by the type byte given at construction.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EasingInterpolator implements Interpolator {
    public final byte type;

    public EasingInterpolator(byte b) {
        this.type = b;
    }

    @Override
    public float getInterpolation(float f) {
        switch (this.type) {
            case 0:
                // Runs the input backwards: 0→1 and 1→0.
                return Math.abs(1.0f - f);
            case 1:
                return f * f * f * f * f;
            case 4:
                // Inputs of 1 or more are clamped to exactly 1. Below that, the curve rises
                // towards 1.
                return f >= 1.0f ? 1.0f : 1.0f - (((9.2334f * f) + 1.0f) * ((float) Math.exp(-(9.2334f * f))));
            case 5:
                // Holds 1 until 0.9, then falls linearly to 0 at 1. For example, 0.95 gives 1 −
                // 0.05·10 = 0.5.
                if (f >= 0.9f) {
                    return 1.0f - ((f - 0.9f) * 10.0f);
                }
                return 1.0f;
            default:
                // Types 2, 3 and any unlisted value ease out along (f−1)^5+1. For example, 0.5
                // gives 1 − 0.03125 = 0.96875.
                float f2 = f - 1.0f;
                return (f2 * f2 * f2 * f2 * f2) + 1.0f;
        }
    }
}
