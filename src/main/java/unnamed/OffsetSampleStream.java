/*
 * Wraps a SampleStream and shifts its timeline by offsetUs. Buffers that are read get the offset
 * added, skip targets get it subtracted, and every other call is forwarded unchanged.
 */
package unnamed;

public final class OffsetSampleStream implements SampleStream {
    public final SampleStream sampleStream;
    public final long offsetUs;

    public OffsetSampleStream(SampleStream sampleStream, long offsetUs) {
        this.sampleStream = sampleStream;
        this.offsetUs = offsetUs;
    }

    @Override // unnamed.SampleStream
    public final boolean isReady() {
        return this.sampleStream.isReady();
    }

    @Override // unnamed.SampleStream
    public final int getFirstIndex() {
        return this.sampleStream.getFirstIndex();
    }

    @Override // unnamed.SampleStream
    public final int readData(SampleFormatHolder formatHolder, Buffer2 buffer, int flags) {
        int result = this.sampleStream.readData(formatHolder, buffer, flags);
        // a buffer was read: shift its time by the offset
        if (result == -4) {
            // Example: with offsetUs 1000000, an inner sample at 500000 reaches the caller at
            // 1500000.
            buffer.timeUs += this.offsetUs;
        }
        return result;
    }

    @Override // unnamed.SampleStream
    public final void maybeThrowError() {
        this.sampleStream.maybeThrowError();
    }

    @Override // unnamed.SampleStream
    public final int skipData(long positionUs) {
        // Converts the caller's position back to the inner timeline; with the same offset,
        // skipData(1500000) asks the inner stream for 500000.
        return this.sampleStream.skipData(positionUs - this.offsetUs);
    }
}
