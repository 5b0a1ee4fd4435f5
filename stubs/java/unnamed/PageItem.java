// Stand-in for R8-renamed internals of Compose UI that merged program code reads (not served under this name).
package unnamed;

import java.util.List;

/** One pointer change: the current state beside the previous one. */
public final class PageItem {
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    public final int type;
    public final boolean issuesEnterExit;
    public final List historical;
    public final long scrollDelta;
    public final long originalEventPosition;
    public final int buttonState;
    /** Set once a handler has used this change. */
    public boolean consumed;

    public PageItem(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis,
            long previousPosition, boolean previousPressed, int type, boolean issuesEnterExit, List historical,
            long scrollDelta, long originalEventPosition, int buttonState) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.issuesEnterExit = issuesEnterExit;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalEventPosition = originalEventPosition;
        this.buttonState = buttonState;
    }

    public void consume() {
        consumed = true;
    }

    /**
     * How far the pointer moved since the previous change, packed as two floats (x in the high
     * 32 bits); 0 when the change is consumed and consumed changes are not ignored.
     */
    public static long positionChange(PageItem change, boolean ignoreConsumed) {
        if (!ignoreConsumed && change.consumed) {
            return 0L;
        }
        float dx = Float.intBitsToFloat((int) (change.position >> 32)) - Float.intBitsToFloat((int) (change.previousPosition >> 32));
        float dy = Float.intBitsToFloat((int) change.position) - Float.intBitsToFloat((int) change.previousPosition);
        return ((long) Float.floatToRawIntBits(dx) << 32) | (Float.floatToRawIntBits(dy) & 0xFFFFFFFFL);
    }
}
