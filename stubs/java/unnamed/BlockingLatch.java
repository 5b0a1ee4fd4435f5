package unnamed;

// Stand-in for R8-renamed internals of kotlinx-coroutines (not served under this name): only the shape its
// callers use (the interruptible block's thread state: the state word, the job registration, release).
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

public final class BlockingLatch implements Function1<Throwable, Unit> {
    public static final long STATE_OFFSET;

    static {
        try {
            STATE_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(BlockingLatch.class.getDeclaredField("state"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private volatile int state;
    private final Thread target = Thread.currentThread();
    public DisposableHandle jobHandle;

    public static void invalidState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }

    /** The job was cancelled while the block runs: interrupt the thread that runs it. */
    @Override
    public Unit invoke(Throwable cause) {
        target.interrupt();
        return Unit.INSTANCE;
    }

    /** The block has finished: the job registration is undone. */
    public void release() {
        if (jobHandle != null) {
            jobHandle.dispose();
        }
    }
}
