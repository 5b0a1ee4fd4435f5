package unnamed;

/**
 * A value that reads the time from clock.
 */
public final class ClockedValue {
    public final ClockProvider clock;

    public ClockedValue(ClockProvider clock) {
        this.clock = clock;
    }
}
