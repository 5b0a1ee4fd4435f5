/*
 * Gives atomic and plain field access on StateStack and WaitNode objects through sun.misc.Unsafe.
 * Field offsets are resolved once in the static initialiser, and every operation afterwards uses
 * them. Compare-and-swap helpers only report failure when the field no longer holds the expected
 * value. The read methods use them to swap a field to its idle or sentinel value and hand back
 * what it held before.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeStateAccessor extends CursorUtils {
    public static final long headOffset;
    public static final long itemOffset;
    public static final long stateOffset;
    public static final long tailOffset;
    public static final long threadOffset;
    public static final Unsafe unsafe;

    static {
        Unsafe unsafe2 = null;
        try {
            try {
                // Unsafe.getUnsafe throws SecurityException for callers outside the boot class
                // path. In that case the instance is fetched inside a privileged action instead.
                unsafe2 = Unsafe.getUnsafe();
            } catch (SecurityException unused) {
                unsafe2 = (Unsafe) AccessController.doPrivileged(new UnsafeLookupAction((byte) 0));
            }
            // Offsets are looked up by the declared field names, so renaming those fields makes
            // class initialisation fail with NoSuchFieldException.
            headOffset = unsafe2.objectFieldOffset(StateStack.class.getDeclaredField("u"));
            stateOffset = unsafe2.objectFieldOffset(StateStack.class.getDeclaredField("t"));
            itemOffset = unsafe2.objectFieldOffset(StateStack.class.getDeclaredField("s"));
            threadOffset = unsafe2.objectFieldOffset(WaitNode.class.getDeclaredField("a"));
            tailOffset = unsafe2.objectFieldOffset(WaitNode.class.getDeclaredField("b"));
            unsafe = unsafe2;
        } catch (NoSuchFieldException e) {
            Errors.throwUnchecked(e);
            // keeps the static finals definitely assigned
            throw new RuntimeException(e);
        } catch (PrivilegedActionException e2) {
            // A failed privileged lookup is logged with its underlying cause before the error is
            // rethrown.
            Diagnostics.error("Could not initialize intrinsics", e2.getCause());
            // keeps the static finals definitely assigned
            throw new RuntimeException("Could not initialize intrinsics", e2.getCause());
        }
    }

    @Override
    public final ProcessState readState(final StateStack stack) {
        ProcessState processState;
        do {
            // Retries until the state is already IDLE or a compare-and-swap replaces the value
            // just read with IDLE. The caller gets the value taken out, or IDLE if there was
            // nothing to take.
            processState = stack.root;
        } while (ProcessState.IDLE != processState && !casState(stack, processState, ProcessState.IDLE));
        return processState;
    }

    @Override
    public final WaitNode readHead(final StateStack stack) {
        WaitNode waitNode;
        do {
            // Same pattern for the head: the current node is swapped out for SENTINEL and
            // returned. A head that is already SENTINEL is returned as is.
            waitNode = stack.current;
        } while (WaitNode.SENTINEL != waitNode && !casHead(stack, waitNode, WaitNode.SENTINEL));
        return waitNode;
    }

    @Override
    public final void writeTail(final WaitNode waitNode, final WaitNode waitNode2) {
        // Plain store with no volatile ordering, so other threads are only guaranteed to see it
        // after a later atomic operation publishes the node.
        unsafe.putObject(waitNode, tailOffset, waitNode2);
    }

    @Override
    public final void writeThread(final WaitNode waitNode, final Thread thread) {
        // Plain store of the waiting thread into the node, with the same ordering as writeTail.
        unsafe.putObject(waitNode, threadOffset, thread);
    }

    @Override
    public final boolean casState(StateStack stateStack, ProcessState processState, ProcessState processState2) {
        while (true) {
            Unsafe unsafe2 = unsafe;
            long j = stateOffset;
            // A true result means the swap happened.
            if (unsafe2.compareAndSwapObject(stateStack, j, processState, processState2)) {
                return true;
            }
            // A failed swap is retried while the field still equals the expected value, so a
            // spurious failure is not reported. Only a real change to the field returns false.
            if (unsafe2.getObject(stateStack, j) != processState) {
                return false;
            }
        }
    }

    @Override
    public final boolean casItem(StateStack stateStack, Object obj, Object obj2) {
        while (true) {
            Unsafe unsafe2 = unsafe;
            long j = itemOffset;
            // Same retry rule as casState, applied to the item field's offset.
            if (unsafe2.compareAndSwapObject(stateStack, j, obj, obj2)) {
                return true;
            }
            if (unsafe2.getObject(stateStack, j) != obj) {
                return false;
            }
        }
    }

    @Override
    public final boolean casHead(StateStack stateStack, WaitNode waitNode, WaitNode waitNode2) {
        while (true) {
            Unsafe unsafe2 = unsafe;
            long j = headOffset;
            // Same retry rule, applied to the head field's offset; readHead relies on it.
            if (unsafe2.compareAndSwapObject(stateStack, j, waitNode, waitNode2)) {
                return true;
            }
            if (unsafe2.getObject(stateStack, j) != waitNode) {
                return false;
            }
        }
    }

    public UnsafeStateAccessor(byte b) {
        // The byte goes unchanged to the CursorUtils constructor.
        super(b);
    }
}
