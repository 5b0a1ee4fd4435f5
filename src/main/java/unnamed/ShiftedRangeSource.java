/*
 * Wraps a delegate range source and adds offset.startOffset to the position of both seek points it
 * returns, leaving their times unchanged; e.g. position 100 with offset 40 becomes 140.
 */
package unnamed;

public final class ShiftedRangeSource extends ForwardingRangeSource {
    public final TimeOffsetSource offset;
    public final ShareRequest delegate;

    @Override
    public final SeekPositions getRangeAt(long millis) {
        final SeekPositions positions = delegate.getRangeAt(millis);
        return new SeekPositions(new SeekPosition(positions.first.time, positions.first.position + offset.startOffset), new SeekPosition(positions.second.time, positions.second.position + offset.startOffset));
    }

    public ShiftedRangeSource(final TimeOffsetSource offset, final ShareRequest shareRequest, final ShareRequest delegate) {
        super(shareRequest);
        this.offset = offset;
        this.delegate = delegate;
    }
}
