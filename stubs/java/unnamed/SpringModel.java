// Stand-in for R8-renamed internals of compose animation-core (not served under this name): only the shape its callers use.
// The library's internal spring simulation; update packs value (high 32 bits) and velocity (low 32 bits).
package unnamed;

public final class SpringModel {
    public float dampingRatio;
    public double naturalFrequency;

    public long update(float value, float velocity, long timeMillis) {
        throw new UnsupportedOperationException("compose animation-core internal");
    }
}
