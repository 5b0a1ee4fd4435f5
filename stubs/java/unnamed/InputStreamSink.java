// Stand-in for R8-renamed internals of androidx.media3.effect (not served under this name): only the shape its callers use.
package unnamed;

import java.util.ArrayDeque;

/** A frame stage that signals end of stream once its input has ended and no frame is pending. */
public class InputStreamSink {
    public boolean inputEnded;
    public final ArrayDeque pendingFrames = new ArrayDeque();
    public EndOfStreamListener listener;

    public void processNext() {
        throw new UnsupportedOperationException("media3 effect internal");
    }

    public interface EndOfStreamListener {
        void onEnded();
    }
}
