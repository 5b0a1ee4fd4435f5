/*
 * A Runnable that passes the stored InterruptedException to owner.h.b, wrapped in a
 * VideoFrameProcessingException. Kind 0 builds the wrapper with VideoFrameProcessingException.from
 * and a fixed long argument; any other kind uses the plain constructor. report, separately, logs a
 * message through Timber as an IllegalStateException.
 */
package unnamed;

import androidx.media3.common.VideoFrameProcessingException;

public final class ErrorReporter implements Runnable {
    public final dm1 owner;

    public final InterruptedException error;

    public final byte kind;

    public ErrorReporter(dm1 owner, InterruptedException error, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:
            this.owner.h.b(VideoFrameProcessingException.from(this.error, -9223372036854775807L));
            return;
            default:
            this.owner.h.b(new VideoFrameProcessingException(this.error));
        }
    }

    /** Logs a non-fatal error (the callers go on and return after it). */
    public static void report(String message) {
        timber.log.Timber.Forest.e(new IllegalStateException(message));
    }
}
