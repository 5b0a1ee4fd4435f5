// Stand-in for R8-renamed internals of kotlinx.coroutines (not served under this name): the offset of
// ConcurrentLinkedListNode's next pointer and the list's CLOSED marker, the members its callers use.
package unnamed;

import kotlinx.coroutines.internal.ConcurrentLinkedListKt;
import kotlinx.coroutines.internal.ConcurrentLinkedListNode;
import kotlinx.coroutines.internal.Symbol;

import java.lang.reflect.Field;

public final class LinkedListNode {
    public static final long NEXT_OFFSET;
    /** The value a closed node's next pointer holds. */
    public static final Symbol CLOSED;

    static {
        try {
            NEXT_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(ConcurrentLinkedListNode.class.getDeclaredField("_next$volatile"));
            Field closed = ConcurrentLinkedListKt.class.getDeclaredField("CLOSED");
            closed.setAccessible(true);
            CLOSED = (Symbol) closed.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private LinkedListNode() {}
}
