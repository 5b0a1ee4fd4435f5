// Stand-in for R8-renamed internals of androidx.core (AutoScrollHelper) (not served under this name): only the shape its callers use.
package unnamed;

/** An auto-scroll helper's speed ramp: start and stop times, the value at stop and the y speed. */
public class ScrollRamp {
    public long startTime;
    public long stopTime;
    public long deltaTime;
    public float stopValue;
    public int rampDownDuration;
    public float deltaY;

    public float getValueAt(long time) {
        throw new UnsupportedOperationException("androidx.core (AutoScrollHelper) internal");
    }
}
