// Stand-in for R8-renamed internals of media3 effect that merged program code reads (not served under this name).
package unnamed;

import androidx.media3.common.GlObjectsProvider;
import androidx.media3.common.VideoGraph;

import java.util.concurrent.Executor;

/** A video graph: its GL objects, its listener and the executor it is told on, and the timestamp it ended at. */
public class FrameErrorSink {
    public GlObjectsProvider objectsProvider;
    public VideoGraph.Listener listener;
    public Executor listenerExecutor;
    public boolean hasProducedFrameWithTimestampZero;
    public long endTimestamp;

    /** The compositor has ended: the listener is told the graph ended at the last rendered timestamp. */
    public void onCompositorEnded() {
        listenerExecutor.execute(() -> listener.onEnded(endTimestamp));
    }
}
