// Stand-in for R8-renamed internals of media3 effect (the frame processor's source adapter) (not served under this name): only the shape its callers use.
package unnamed;

/** Holds the frame processor's listener. */
public class FrameSourceAdapter {
    public androidx.media3.common.VideoFrameProcessor.Listener listener;
}
