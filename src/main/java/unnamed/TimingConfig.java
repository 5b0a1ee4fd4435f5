/*
 * Holds a time, a speed and a duration. The no-argument constructor starts time and duration at
 * Long.MIN_VALUE + 1 and speed at -Float.MAX_VALUE.
 */
package unnamed;

public final class TimingConfig {
    public long timeUs;
    public float speed;
    public long durationUs;

    public TimingConfig() {
        this.timeUs = -9223372036854775807L;
        this.speed = -3.4028235E38F;
        this.durationUs = -9223372036854775807L;
    }

    // Leaves all fields at zero
    public TimingConfig(int marker) {}
}
