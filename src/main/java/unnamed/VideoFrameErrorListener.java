package unnamed;

import androidx.media3.common.VideoFrameProcessingException;

/**
 * Listener for errors during frame processing.
 */
public interface VideoFrameErrorListener {

    /**
     * Called when an error occurs during video frame processing.
     */
    void onError(VideoFrameProcessingException exception);
}
