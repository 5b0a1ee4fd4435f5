package unnamed;

import androidx.media3.extractor.TrackOutput;

/** The track outputs that timed messages are written to. */
public final class StreamHolder {
    public final TrackOutput[] stream;

    public StreamHolder(TrackOutput[] stream) {
        this.stream = stream;
    }
}
