// Stand-in for R8-renamed internals of media3 that merged program code reads (not served under this name).
package unnamed;

/** A video sink's holder of its queued frames. */
public abstract class VideoFrameHost {
    public FrameQueue frameQueue;

    public interface FrameQueue {
        void releaseAll();
    }
}
