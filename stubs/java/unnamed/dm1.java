// Stand-in for R8-renamed internals of media3 (a video frame processor that reports errors to its listener) (not served under this name): only the shape its callers use.
package unnamed;

import androidx.media3.common.VideoFrameProcessingException;

public class dm1 {
    public ErrorListener h;

    public interface ErrorListener {
        void b(VideoFrameProcessingException exception);
    }
}
