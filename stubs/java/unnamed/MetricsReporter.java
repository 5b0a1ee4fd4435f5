// Stand-in for library-private internals of androidx.media3.transformer (Transformer's error reporting; not served under this name): only the shape its callers use.
package unnamed;

import android.media.metrics.EditingSession;

/** Reports at most one editing-ended event to its session; closing closes the session. */
public class MetricsReporter implements AutoCloseable {
    public EditingSession editingSession;
    public boolean reported;

    @Override
    public void close() {
        if (editingSession != null) {
            editingSession.close();
        }
    }
}
