/*
 * Forwards each output-format callback, with the same arguments, to two listeners.
 */
package unnamed;

import android.media.MediaFormat;

public final class DualTrackOutput implements FrameMetadataListener {
    public final FrameMetadataReceiver primary;
    public final FrameMetadataListener secondary;

    public DualTrackOutput(FrameMetadataReceiver metadataOutput, FrameMetadataListener trackOutput) {
        this.primary = metadataOutput;
        this.secondary = trackOutput;
    }

    @Override
    public final void onOutputFormat(long presentationTimeUs, long renderTimeNs, MediaItemInput format, MediaFormat mediaFormat) {
        // The secondary listener is called before the primary one. If the secondary throws, the
        // primary is not called.
        this.secondary.onOutputFormat(presentationTimeUs, renderTimeNs, format, mediaFormat);
        this.primary.onOutputFormat(presentationTimeUs, renderTimeNs, format, mediaFormat);
    }
}
