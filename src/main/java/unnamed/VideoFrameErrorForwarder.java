/*
 * Passes each VideoFrameProcessingException it receives straight to the FrameErrorTarget given at
 * construction, unchanged and on the calling thread.
 */
package unnamed;

import androidx.media3.common.VideoFrameProcessingException;

public final class VideoFrameErrorForwarder implements ProcessorCallback, VideoFrameErrorListener {
    public final byte kind;
    public final FrameErrorTarget target;

    /**
     * target is not checked here, so a null target fails with NullPointerException at the first
     * error.
     */
    public VideoFrameErrorForwarder(FrameErrorTarget target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onError(VideoFrameProcessingException videoFrameProcessingException) {
        byte kind = this.kind;
        this.target.reportError(videoFrameProcessingException);
    }
}
