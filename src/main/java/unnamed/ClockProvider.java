package unnamed;

/**
 * Where the time comes from; l is the system clock.
 */
public final class ClockProvider {
    public static final ClockProvider l = new ClockProvider();

    public long now() {
        return System.currentTimeMillis();
    }
}
