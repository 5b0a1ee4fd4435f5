package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

public final class TimedEntry extends DecoderInputBuffer {
    /**
     * Starts at zero; the constructor only forwards its int to DecoderInputBuffer.
     */
    public long elapsed;

    public TimedEntry(int i) {
        super(i);
    }
}
