/*
 * Stores one segment of semaphore slots in an AtomicReferenceArray of
 * SemaphoreConstants.segmentSize entries, linked to the previous segment through the base class.
 * Cancelling a slot writes the cancelled marker into it and then calls onSlotCleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends SegmentBase {
    public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConstants.segmentSize);

    public SemaphoreSegment(long id, SemaphoreSegment previous, int pointers) {
        super(id, previous, pointers);
    }

    @Override // unnamed.SegmentBase
    public final int getSegmentSize() {
        return SemaphoreConstants.segmentSize;
    }

    @Override // unnamed.SegmentBase
    public final void cancelSlot(int index, TaskContext context) {
        // The marker is written first, so the slot already reads as cancelled by the time
        // onSlotCleaned runs.
        this.slots.set(index, SemaphoreConstants.cancelled);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SemaphoreSegment[id=");
        sb.append(this.id);
        sb.append(", hashCode=");
        sb.append(hashCode());
        sb.append(']');
        return sb.toString();
    }
}
