// Stand-in for library-private internals of androidx.media3.transformer (Transformer's error reporting; not served under this name): only the shape its callers use.
package unnamed;

import android.media.metrics.EditingEndedEvent;
import android.media.metrics.MediaItemInfo;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

/** Builds the platform's editing-ended event of an export. */
public class EditingMetricsCollector {
    /** Export error code to platform error code; the library's table is not reproduced, so every code reads as the caller's default. */
    public static final SparseIntArray errorCodeMap = new SparseIntArray();
    public MetricsReporter metricsReporter;

    public EditingEndedEvent.Builder createEventBuilder(int finalState) {
        throw new UnsupportedOperationException("media3 transformer internal");
    }

    public void addExportResultData(EditingEndedEvent.Builder builder, Object exportState) {
        throw new UnsupportedOperationException("media3 transformer internal");
    }

    public static ArrayList getInputMediaItemInfos(List tracks) {
        throw new UnsupportedOperationException("media3 transformer internal");
    }

    public static MediaItemInfo getOutputMediaItemInfo(Object exportState) {
        throw new UnsupportedOperationException("media3 transformer internal");
    }
}
