// Stand-in for library-private internals of androidx.media3.transformer (Transformer's error reporting; not served under this name): only the shape its callers use.
package unnamed;

import androidx.media3.common.util.ListenerSet;

/** A transformer's private state as its error path reads it. */
public class TransformerHost {
    public ListenerSet listeners;
    /** The running export pipeline (a MediaPlayerSession), or null. */
    public Object transformerInternal;
    public EditingMetricsCollector editingMetricsCollector;

    public void resetState() {
        throw new UnsupportedOperationException("media3 transformer internal");
    }

    public boolean canCollectEditingMetrics() {
        throw new UnsupportedOperationException("media3 transformer internal");
    }

    public void verifyApplicationThread() {
        throw new UnsupportedOperationException("media3 transformer internal");
    }

    public void createEditingMetricsCollector() {
        throw new UnsupportedOperationException("media3 transformer internal");
    }
}
