// Bridge to glance's TimeoutCancellationException, which Kotlin code can't name (internal in Kotlin, public to Java).
package unnamed;

import androidx.glance.session.TimeoutCancellationException;

import java.util.concurrent.CancellationException;

public final class GlanceTimeouts {
    private GlanceTimeouts() {
    }

    public static CancellationException timedOut(String message, int block) {
        return new TimeoutCancellationException(message, block);
    }
}
