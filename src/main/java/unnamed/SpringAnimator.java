/*
 * Float animation spec driven by a SpringModel whose natural frequency is the square root of the
 * given stiffness. Value and velocity both come from one update call, which packs two floats into
 * a long: the value in the high 32 bits and the velocity in the low 32 bits. Each call first
 * writes its third argument into the model as the damping ratio. getDurationNanos estimates the
 * settling time analytically and refines it with Newton steps, working in units of the threshold.
 */
package unnamed;

public final class SpringAnimator implements androidx.compose.animation.core.FloatAnimationSpec {
    public final SpringModel spring;
    public final float threshold;

    public SpringAnimator(float m, float t) {
        this.threshold = t;
        SpringModel model = new SpringModel();
        model.dampingRatio = 1.0f;
        model.naturalFrequency = Math.sqrt(50.0f);
        if (((float) (Math.sqrt(50.0f) * Math.sqrt(50.0f))) <= 0.0f) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        // The check above uses the constant 50, and the frequency then becomes sqrt(m); for
        // example, m = 400 gives 20.
        model.naturalFrequency = Math.sqrt(m);
        this.spring = model;
    }

    public SpringAnimator(float m) {
        // The default threshold is 0.01.
        this(m, 0.01f);
    }

    @Override
    public float getVelocityFromNanos(long j, float f, float f2, float f3) {
        // Play time is converted from nanoseconds to milliseconds, truncating.
        long j2 = j / 1000000;
        SpringModel model = this.spring;
        model.dampingRatio = f2;
        // The low 32 bits of the packed result hold the velocity's float bits.
        return Float.intBitsToFloat((int) (model.update(f, f3, j2) & 4294967295L));
    }

    @Override
    public float getValueFromNanos(long j, float f, float f2, float f3) {
        long j2 = j / 1000000;
        SpringModel model = this.spring;
        model.dampingRatio = f2;
        // The high 32 bits hold the value's float bits.
        return Float.intBitsToFloat((int) (model.update(f, f3, j2) >> 32));
    }

    @Override
    public long getDurationNanos(float f, float f2, float f3) {
        double frequency = this.spring.naturalFrequency;
        float threshold = this.threshold;
        // Damping is 2·sqrt(stiffness), the critical value for unit mass, regardless of the
        // model's damping ratio, so the discriminant is about 0 and rate is about
        // -sqrt(stiffness); for example, stiffness 400 gives damping 40 and rate -20.
        double stiffness = (float) (frequency * frequency);
        // Inputs are expressed in threshold units, so settling means falling to magnitude 1; for
        // example, displacement 1 with threshold 0.01 becomes 100.
        double velocity = f3 / threshold;
        double displacement = (f - f2) / threshold;
        double damping = Math.sqrt(stiffness) * 2.0d;
        double discriminant = (damping * damping) - (stiffness * 4.0d);
        double root = discriminant < 0.0d ? 0.0d : Math.sqrt(discriminant);
        if (discriminant < 0.0d) {
            Math.sqrt(Math.abs(discriminant));
        }
        double rate = (-damping + root) * 0.5d;
        long millis;
        // With no displacement and no velocity the duration is 0.
        if (displacement == 0.0d && velocity == 0.0d) {
            millis = 0L;
        } else {
            // Velocity is flipped when displacement is negative, so the rest of the work uses a
            // positive displacement.
            double signedVelocity = displacement < 0.0d ? -velocity : velocity;
            double absDisplacement = Math.abs(displacement);
            double rateDisplacement = rate * absDisplacement;
            double coefficient = signedVelocity - rateDisplacement;
            // The first estimate is when absDisplacement·e^(rate·t) decays to 1; the second comes
            // from six fixed-point steps on the coefficient term, and the larger finite one is
            // kept.
            double time = Math.log(Math.abs(1.0d / absDisplacement)) / rate;
            double logStart;
            double log = logStart = Math.log(Math.abs(1.0d / coefficient));
            for (int i = 0; i < 6; i++) {
                log = logStart - Math.log(Math.abs(log / rate));
            }
            double otherTime = log / rate;
            if (Double.isFinite(time)) {
                if (Double.isFinite(otherTime)) {
                    time = Math.max(time, otherTime);
                }
            } else {
                time = otherTime;
            }
            // Time at which (coefficient·t + absDisplacement)·e^(rate·t) reaches its extremum. If
            // that overshoot passes -1, Newton instead solves for the curve reaching -1, starting
            // from an estimate past the extremum.
            double peakTime = -(rateDisplacement + coefficient) / (rate * coefficient);
            double peakExponent = rate * peakTime;
            double peakBase = Math.exp(peakExponent) * absDisplacement;
            double peakValue = (Math.exp(peakExponent) * (coefficient * peakTime)) + peakBase;
            boolean naN = Double.isNaN(peakTime);
            double target = -1.0d;
            if (!naN && !(peakTime <= 0.0d)) {
                if (peakTime > 0.0d && -peakValue < 1.0d) {
                    if (coefficient < 0.0d && absDisplacement > 0.0d) {
                        time = 0.0d;
                    }
                } else {
                    time = -(2.0d / rate) - (absDisplacement / coefficient);
                    target = 1.0d;
                }
            }
            double delta = Double.MAX_VALUE;
            int i = 0;
            // Newton iteration on the settling time
            while (delta > 0.001d && i < 100) {
                i++;
                double exponent = rate * time;
                // Solves (coefficient·t + absDisplacement)·e^(rate·t) = -target, with that curve's
                // derivative as the denominator; it stops once a step changes t by less than 0.001
                // or after 100 steps.
                double next = time - ((Math.exp(exponent) * ((coefficient * time) + absDisplacement)) + target)
                        / (Math.exp(exponent) * (((exponent + 1.0d) * coefficient) + rateDisplacement));
                delta = Math.abs(time - next);
                time = next;
            }
            // Time is taken as seconds, converted to whole milliseconds here and to nanoseconds on
            // return.
            millis = (long) (time * 1000.0d);
        }
        return millis * 1000000L;
    }

    @Override
    public float getEndVelocity(float f, float f2, float f3) {
        // End velocity is reported as 0.
        return 0.0f;
    }
}
