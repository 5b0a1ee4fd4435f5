// Stand-in for R8-renamed internals of media3 effect (a frame processor reporting to its listener) (not served under this name): only the shape its callers use.
package unnamed;

/** Holds the frame processor's listener. */
public class VideoFrameProcessorHost {
    public androidx.media3.common.VideoFrameProcessor.Listener listener;
}
