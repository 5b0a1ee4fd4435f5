package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * The body of UserSessionStore.execute: runs [block] with the stored access and refresh tokens
 * while holding the session lock, so one refresh at a time sees and replaces the tokens.
 */
class LoginSyncCoroutine(
    private val block: SessionBlock<*>,
    private val store: UserSessionStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : (CoroutineScope, Continuation<Any?>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = {
            UserSessionStore.sessionLock.withLock { block.invoke(store.key, store.name) }
        }
        return body.startCoroutineUninterceptedOrReturn(completion)
    }
}
