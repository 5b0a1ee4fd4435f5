/*
 * Completion handler that passes a cause to the wrapped handler at most once, guarded by an atomic
 * compare-and-swap on an int flag.
 */
package unnamed;

public final class InvokeOnceHandler extends kr3 {
    public final k handler;

    private volatile int _invoked$volatile = 0;
    public static final long INVOKED_OFFSET;

    static {
        try {
            // The field offset is resolved once per class so n can swap the flag directly.
            INVOKED_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(InvokeOnceHandler.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public InvokeOnceHandler(k handler) {
        this.handler = handler;
    }

    @Override
    public final boolean m() {
        return true;
    }

    @Override
    public final void n(Throwable cause) {
        // Only the caller that moves the flag from 0 to 1 runs the handler; later or concurrent
        // calls see 1 and do nothing.
        if (UnsafeHolder.UNSAFE.compareAndSwapInt(this, INVOKED_OFFSET, 0, 1)) {
            handler.invoke(cause);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
