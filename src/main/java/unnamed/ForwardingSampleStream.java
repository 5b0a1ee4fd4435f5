/*
 * Wraps another sample stream and passes every buffering, readiness, read and seek call straight
 * through. It also holds an integer list built from the constructor's list.
 */
package unnamed;

import java.util.List;

public final class ForwardingSampleStream implements SampleStream {
    public final SampleStream delegate;
    public final ImmutableIntList excluded;

    public ForwardingSampleStream(SampleStream sampleStream, List list) {
        this.delegate = sampleStream;
        // The list is turned into an ImmutableIntList. None of the forwarding methods below
        // consult it.
        this.excluded = ImmutableIntList.of(list);
    }

    @Override
    public final long getBufferedPositionUs() {
        return this.delegate.getBufferedPositionUs();
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final boolean readData(FormatHolder formatHolder) {
        return this.delegate.readData(formatHolder);
    }

    @Override
    public final long getNextLoadPositionUs() {
        return this.delegate.getNextLoadPositionUs();
    }

    @Override
    public final void seekToUs(long j) {
        this.delegate.seekToUs(j);
    }
}
