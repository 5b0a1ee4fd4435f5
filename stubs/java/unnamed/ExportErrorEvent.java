// Stand-in for library-private internals of androidx.media3.transformer (Transformer's error reporting; not served under this name): only the shape its callers use.
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.transformer.ExportException;

/** The listeners' error event of a failed export. */
public class ExportErrorEvent implements ListenerSet.Event {
    public final Object source;
    public final Object exportState;
    public final ExportException exception;

    public ExportErrorEvent(Object source, Object exportState, ExportException exception) {
        this.source = source;
        this.exportState = exportState;
        this.exception = exception;
    }

    @Override
    public void invoke(Object listener) {
        throw new UnsupportedOperationException("media3 transformer internal");
    }
}
