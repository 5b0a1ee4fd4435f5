/*
 * Combines several child loaders into one, wrapping each child with the list at the same index,
 * and answers buffered and next-load positions as minimums over the children. Long.MIN_VALUE means
 * "nothing more" both for a child and for the composite result. continueLoading asks
 * getNextLoadPositionUs for its target on every pass. getNextLoadPositionUs also records the
 * preferred position in cachedTime, which it returns later when only non-preferred children still
 * have work.
 */
package unnamed;

import java.util.List;

public final class CompositeSequenceableLoader implements SequenceableLoader {
    public final ArrayImmutableList children;
    /**
     * The sentinel -9223372036854775807, which is Long.MIN_VALUE + 1, means no preferred position
     * has been recorded yet.
     */
    public long cachedTime = -9223372036854775807L;

    /**
     * The two lists must have equal sizes, which is checked through requireTrue; child i is
     * wrapped with element i of the second list.
     */
    public CompositeSequenceableLoader(List list, List list2) {
        ImmutableListBuilder builder = ImmutableIntList.builder();
        MiscUtilKt.requireTrue(list.size() == list2.size());
        for (int i = 0; i < list.size(); i++) {
            builder.add(new ForwardingSampleStream((SequenceableLoader) list.get(i), (List) list2.get(i)));
        }
        this.children = builder.build();
    }

    @Override
    public final long getBufferedPositionUs() {
        // Children reporting Long.MIN_VALUE are skipped, and if all are skipped the composite
        // reports Long.MIN_VALUE. Example: children at 500, MIN_VALUE and 300 give 300.
        long minPosition = Long.MAX_VALUE;
        for (int i = 0; i < this.children.size; i++) {
            long bufferedPositionUs = ((ForwardingSampleStream) this.children.get(i)).delegate.getBufferedPositionUs();
            if (bufferedPositionUs != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, bufferedPositionUs);
            }
        }
        if (minPosition == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPosition;
    }

    @Override
    public final boolean isReady() {
        // True as soon as any one child is ready; with no children the result is false.
        for (int i = 0; i < this.children.size; i++) {
            if (((ForwardingSampleStream) this.children.get(i)).delegate.isReady()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        boolean madeProgress;
        boolean anyProgress = false;
        // Repeats until a pass makes no progress. Each pass loads the children whose next load
        // position equals the composite's next load position, plus any at or behind the playback
        // position.
        do {
            long nextLoadPositionUs = getNextLoadPositionUs();
            // No child has anything left to load, so the loop ends and returns whatever progress
            // earlier passes made.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break;
            }
            madeProgress = false;
            for (int i = 0; i < this.children.size; i++) {
                ForwardingSampleStream forwardingSampleStream = (ForwardingSampleStream) this.children.get(i);
                long childPositionUs = forwardingSampleStream.delegate.getNextLoadPositionUs();
                boolean isBehind = childPositionUs != Long.MIN_VALUE && childPositionUs <= loadingInfo.playbackPositionUs;
                if (childPositionUs == nextLoadPositionUs || isBehind) {
                    madeProgress |= forwardingSampleStream.delegate.continueLoading(loadingInfo);
                }
            }
            anyProgress |= madeProgress;
        } while (madeProgress);
        return anyProgress;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long minAny = Long.MAX_VALUE;
        long minPreferred = Long.MAX_VALUE;
        for (int i = 0; i < this.children.size; i++) {
            ForwardingSampleStream forwardingSampleStream = (ForwardingSampleStream) this.children.get(i);
            long nextLoadPositionUs = forwardingSampleStream.delegate.getNextLoadPositionUs();
            ImmutableIntList immutableIntList = forwardingSampleStream.excluded;
            // A child counts as preferred when its excluded list contains 1, 2 or 4; only children
            // not reporting Long.MIN_VALUE feed either minimum.
            if ((immutableIntList.contains(1) || immutableIntList.contains(2) || immutableIntList.contains(4)) && nextLoadPositionUs != Long.MIN_VALUE) {
                minPreferred = Math.min(minPreferred, nextLoadPositionUs);
            }
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                minAny = Math.min(minAny, nextLoadPositionUs);
            }
        }
        // Preferred children win: their minimum is returned and stored in cachedTime. Example: a
        // preferred child at 800 and another at 200 give 800, not 200.
        if (minPreferred != Long.MAX_VALUE) {
            long position = minPreferred;
            this.cachedTime = position;
            return position;
        }
        if (minAny != Long.MAX_VALUE) {
            // With no preferred child still loading, the last recorded preferred position is
            // returned if there is one, else the minimum over all children; nothing in this class
            // clears cachedTime once it is set.
            return this.cachedTime != -9223372036854775807L ? this.cachedTime : minAny;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final void seekToUs(long positionUs) {
        // Seeks go through each wrapper rather than straight to its delegate.
        for (int i = 0; i < this.children.size; i++) {
            ((ForwardingSampleStream) this.children.get(i)).seekToUs(positionUs);
        }
    }
}
