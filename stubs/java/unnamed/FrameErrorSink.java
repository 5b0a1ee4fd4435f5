// Stand-in for R8-renamed internals of media3 effect that merged program code reads (not served under this name).
package unnamed;

import androidx.media3.common.GlObjectsProvider;
import androidx.media3.common.VideoGraph;

/** A video graph: its GL objects, its listener and the timestamp it ended at. */
public class FrameErrorSink {
    public GlObjectsProvider objectsProvider;
    public VideoGraph.Listener listener;
    public long endTimestamp;
}
