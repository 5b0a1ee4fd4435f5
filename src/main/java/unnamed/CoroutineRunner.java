/*
 * ScopedSlot that turns a suspend block into an unintercepted coroutine when it is constructed and
 * starts that coroutine when run() is called. A failure while starting completes the slot
 * exceptionally with a ParseError and is then rethrown.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DispatchException;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class CoroutineRunner extends ScopedSlot {
    public final Continuation coroutine;

    public CoroutineRunner(CoroutineContext ctx, Function2 block) {
        super(ctx, false);
        this.coroutine = LazyFactory.createCoroutineUnintercepted(this, this, block);
    }

    @Override
    public final void run() {
        try {
            CoroutineIntrinsics.startCoroutine(LazyFactory.getDelegate(this.coroutine), Unit.INSTANCE);
        } catch (Throwable ex) {
            Throwable handleCoroutineException = ex;
            if (handleCoroutineException instanceof DispatchException) {
                // A DispatchException is unwrapped to its cause, so the recorded failure and the
                // rethrown error both carry the underlying exception.
                handleCoroutineException = ((DispatchException) handleCoroutineException).cause;
            }
            completeExceptionally(new ParseError(handleCoroutineException));
            // sneakyThrow never returns normally; the throw keyword only marks that this path ends
            // here.
            throw sneakyThrow(handleCoroutineException);
        }
    }

    // Rethrows any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked ones included, passes
        // through unchanged.
        throw (T) thrown;
    }
}
