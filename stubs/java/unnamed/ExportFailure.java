// Stand-in for R8-renamed internals of media3 transformer (a failed export's outcome) that merged program code builds (not served under this name).
package unnamed;

import androidx.media3.transformer.ExportException;

public final class ExportFailure {
    public final ExportException exception;

    public ExportFailure(ExportException exception) {
        this.exception = exception;
    }
}
