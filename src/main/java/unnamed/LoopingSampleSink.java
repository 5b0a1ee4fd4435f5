/*
 * Passes each sample on to the next consumer. While the coordinator is looping, it also adds the
 * sample's duration to its sequence's running total and raises the coordinator's maximum sequence
 * duration when needed. itemLock guards the read of the sequence list, and durationLock guards the
 * shared active count and maximum.
 */
package unnamed;

import java.util.ArrayList;

public final class LoopingSampleSink implements SampleConsumer {
    public final SequenceTracker holder;
    public final int childIndex;
    public final ForwardingConsumer next;

    public LoopingSampleSink(SequenceTracker holder, int childIndex, ForwardingConsumer next) {
        this.holder = holder;
        this.childIndex = childIndex;
        this.next = next;
    }

    @Override
    public final void onSample(SampleInput sample, long durationUs, MediaItemInput input, boolean isLast) {
        SequenceTracker holder = this.holder;
        int childIndex = this.childIndex;
        SampleConsumer next = this.next;
        SequenceCoordinator coordinator = holder.owner;
        track:
        {
            // When the coordinator is not looping, no tracking happens and the sample goes
            // straight to next.
            if (coordinator.looping) {
                synchronized (coordinator.itemLock) {
                    SequenceList sequenceList = holder.owner.sequenceList;
                    int size = ((ItemSequence) ((ArrayList) sequenceList.entries).get(holder.index)).items.size();
                    // Sequences with several items skip duration tracking for this child
                    if (size > 1 && childIndex == 2) {
                        break track;
                    }
                }
                ((EditedItem) holder.sequence.editedItems.get(holder.index)).getClass();
                // Tracking needs a known duration, so a duration equal to this sentinel fails the
                // check.
                StateChecks.checkState("MediaItem duration required for sequence looping could not be extracted.",
                        durationUs != -9223372036854775807L);
                holder.durationUs += durationUs;
                synchronized (holder.owner.durationLock) {
                    // The last sample of an item lowers the count of active items; when it reaches
                    // zero, every item has finished.
                    if (isLast) {
                        holder.owner.activeCount--;
                    }
                    SequenceCoordinator current = holder.owner;
                    boolean allFinished = current.activeCount == 0;
                    long total = holder.durationUs;
                    long max = current.maxDurationUs;
                    // The maximum is updated when this sequence's total overtakes it, or
                    // regardless once all items have finished; for example, a 7 s total against a
                    // 5 s maximum sets the maximum to 7 s.
                    if (total > max || allFinished) {
                        current.maxDurationUs = Math.max(total, max);
                        for (int i = 0; i < holder.owner.listeners.size(); i++) {
                            ((DurationListener) holder.owner.listeners.get(i)).getClass();
                        }
                    }
                }
            }
        }
        // Runs in every case, including when tracking was skipped.
        next.onSample(sample, durationUs, input, isLast);
    }
}
