package unnamed;

import androidx.media3.transformer.ExportException;

/** Told when an export fails. */
public interface ExportCallback {
    void onExportError(ExportException exception);
}
