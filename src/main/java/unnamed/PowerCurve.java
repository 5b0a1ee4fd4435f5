/*
 * Easing that raises a non-negative input to a power. Mode 0 uses the reciprocal of the exponent,
 * and any other mode uses the exponent itself.
 */
package unnamed;

public final class PowerCurve implements Easing {
    public final double exponent;
    public final byte mode;

    public PowerCurve(double d, byte b) {
        this.mode = b;
        this.exponent = d;
    }

    public final double transform(double d) {
        double pow;
        byte b = this.mode;
        double d2 = this.exponent;
        switch (b) {
            case 0:
                // Negative inputs are clamped to 0 so that pow never gets a negative base.
                if (d < 0.0d) {
                    d = 0.0d;
                }
                // For example, with exponent 2 an input of 0.25 gives 0.5 here and 0.0625 in the
                // other mode.
                pow = Math.pow(d, 1.0d / d2);
                break;
            default:
                if (d < 0.0d) {
                    d = 0.0d;
                }
                pow = Math.pow(d, d2);
                break;
        }
        return pow;
    }
}
