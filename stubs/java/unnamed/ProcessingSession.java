// Stand-in for library-private internals of androidx.media3.transformer (TransformerInternal's state; not served under this name): only the shape its callers use.
package unnamed;

import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.HandlerWrapper;

/** A running export: its message handler, release state and progress, each under its lock. */
public class ProcessingSession {
    public final Object stateLock = new Object();
    public boolean released;
    public HandlerWrapper messageHandler;
    public final ConditionVariable releaseSignal = new ConditionVariable();
    public RuntimeException releaseException;
    public final Object progressLock = new Object();
    public int progressState;
    public int progress;

    /** Fails unless called on the thread of the session's message handler. */
    public void verifyThread() {
        androidx.media3.common.util.Assertions.checkState(Thread.currentThread() == messageHandler.getLooper().getThread());
    }

    public void prepareRelease() {
        throw new UnsupportedOperationException("media3 transformer internal");
    }
}
