package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdGenerator {
    /**
     * Static, so a single counter starting at 0 is shared process-wide.
     */
    public static final AtomicInteger counter = new AtomicInteger(0);

    /** A new random id for a stored object. */
    public static String newId() {
        return java.util.UUID.randomUUID().toString();
    }
}
