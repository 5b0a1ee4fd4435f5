/*
 * Lock-free lookup over a linked chain of segments that reads and swaps each node's next field
 * through Unsafe at LinkedListNode.NEXT_OFFSET. findSegment returns the first live segment whose
 * id reaches the target, or the CLOSED marker if the chain was closed. When the chain ends too
 * early, it calls the createNext factory to append new segments.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.ConcurrentLinkedListNode;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;

import sun.misc.Unsafe;

public abstract class LockFreeList {
    public static final Symbol CLOSED_MARKER = LinkedListNode.CLOSED; // the served list's CLOSED symbol

    // Walks the segment list from the given start, appending new segments as needed,
    // until a live segment with an id of at least the requested one is found.
    public static final Object findSegment(Segment start, long id, Function2 createNext) {
        while (true) {
            Segment current = start;
            while (true) {
                // Removed segments are passed over even when their id is high enough.
                if (current.id >= id && !current.isRemoved()) {
                    return current;
                }
                Object next = UnsafeHolder.UNSAFE.getObjectVolatile(current, LinkedListNode.NEXT_OFFSET);
                Symbol closed = LockFreeList.CLOSED_MARKER;
                // A closed chain ends the search, and the caller gets the marker instead of a
                // segment.
                if (next == closed) {
                    return closed;
                }
                start = (Segment) (ConcurrentLinkedListNode) next;
                // A next segment already exists, so the outer loop restarts the walk from it.
                if (start != null) {
                    break;
                }
                // The new segment gets id current.id + 1 and a link to current; if another thread
                // links its own segment first, this one is dropped.
                Segment created = (Segment) createNext.invoke(current.id + 1L, current);
                Unsafe unsafe;
                long nextOffset;
                do {
                    unsafe = UnsafeHolder.UNSAFE;
                    nextOffset = LinkedListNode.NEXT_OFFSET;
                    // Links the new segment only while next is still null; on success, a current
                    // that was removed meanwhile is unlinked with remove, and the walk continues
                    // from the new segment.
                    if (unsafe.compareAndSwapObject(current, nextOffset, null, created)) {
                        if (current.isRemoved()) {
                            current.remove();
                        }
                        current = created;
                        break;
                    }
                } while (unsafe.getObjectVolatile(current, nextOffset) == null);
            }
        }
    }
}
