/*
 * Callbacks for a media transform: create a sample from a media item, decide by an int type
 * whether to process it, and report status, errors and timestamps.
 */
package unnamed;

import androidx.media3.transformer.ExportException;

public interface TransformerListener {

    SampleResult createSample(MediaItemInput mediaItem) throws ExportException;

    boolean shouldProcess(int type, MediaItemInput mediaItem);

    void onStatus(int status);

    void onError(ExportException exportException);

    void onTimestamp(long timestamp);
}
