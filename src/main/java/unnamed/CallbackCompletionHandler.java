/*
 * Wraps a Kotlin function as a coroutine job node, passing the job's completion cause straight to
 * that function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.JobNode;

public final class CallbackCompletionHandler extends JobNode {
    public final Function1<? super Throwable, Unit> handler;

    public CallbackCompletionHandler(Function1<? super Throwable, Unit> function1) {
        this.handler = function1;
    }


    @Override
    public final boolean getOnCancelling() {
        // Returning false means the job calls this node on completion, not when cancelling begins.
        return false;
    }

    @Override
    public final void invoke(final Throwable th) {
        handler.invoke(th);
    }
}
