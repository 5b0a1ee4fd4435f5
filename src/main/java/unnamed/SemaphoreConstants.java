/*
 * Loads semaphore tuning values from system properties once and defines four named state marker
 * objects.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles;

    public static final StateMarker permit;

    public static final StateMarker taken;

    public static final StateMarker broken;

    public static final StateMarker cancelled;

    public static final int segmentSize;

    static {
        // Both integers come from AppUtils.getIntSystemProperty with the property name and two
        // numeric arguments.
        maxSpinCycles = AppUtils.getIntSystemProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        // The four markers differ only by name; all use byte 3.
        permit = new StateMarker("PERMIT", (byte) 3);
        taken = new StateMarker("TAKEN", (byte) 3);
        broken = new StateMarker("BROKEN", (byte) 3);
        cancelled = new StateMarker("CANCELLED", (byte) 3);
        segmentSize = AppUtils.getIntSystemProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }
}
