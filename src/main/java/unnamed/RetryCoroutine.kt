package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/** Repeats [block] on the scope while this context is active, waiting for the final pass after each run. */
internal fun CoroutineContext.retry(block: suspend GestureScope.() -> Unit): suspend GestureScope.() -> Unit = {
    while (AppUtils2.isScopeActive(this@retry)) {
        // A CancellationException from block alone does not end the loop; only an inactive context
        // does.
        try {
            block()
            // Wait for the final pass before running block again.
            delay(this, Dispatchers2.Final)
        } catch (e: CancellationException) {
            if (AppUtils2.isScopeActive(this@retry)) {
                // cancelled but still active: wait for the final pass and start over.
                delay(this, Dispatchers2.Final)
            } else throw e
        }
    }
}
