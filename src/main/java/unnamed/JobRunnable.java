package unnamed;

import androidx.media3.common.VideoFrameProcessingException;

/**
 * Runs queued work on the queue's thread (kind 3: a PendingWork that was not immediate); kind 20
 * tells a video graph's listener of a frame-processing error.
 */
public final class JobRunnable implements Runnable {
    public final Object target;
    public final Object value;
    public final byte kind;

    public JobRunnable(Object target, byte kind) {
        this.target = target;
        this.value = null;
        this.kind = kind;
    }

    public JobRunnable(Object target, Object value, byte kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 20) {
            ((FrameErrorSink) target).listener.onError((VideoFrameProcessingException) value);
            return;
        }
        ((PendingWork) target).run();
    }
}
