package unnamed;

import androidx.media3.common.VideoFrameProcessingException;

/**
 * Told of an error raised while processing video frames.
 */
public interface ErrorListener {
    void onError(VideoFrameProcessingException exception);
}
