/*
 * A one-argument coroutine body that reads the api and token from session, then calls
 * addGooglePurchase with the snapshots, workoutId and priority, passing itself as the
 * continuation. invoke runs a new copy, and a resume rethrows a failure or returns the result
 * unchanged.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class UploadSnapshotsContinuation(
    private val session: AccountRemoteSource,
    private val snapshots: List<Any?>,
    private val workoutId: String,
    priority: Int,
    completion: Continuation<Any?>?,
) : SuspendBlock(1, completion), Function1<Continuation<Any?>, Any?> {
    private var started = false
    /**
     * Stored as a Short, so a priority outside -32768..32767 wraps: 40000 becomes -25536. invoke
     * widens it back to Int when it makes the copy.
     */
    private val priority = priority.toShort()

    override fun invokeSuspend(result: Any?): Any? {
        val resumed = started
        if (resumed) {
            if (resumed) {
                throwOnFailure(result)
                return result
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        throwOnFailure(result)
        val api = session.api
        // The token is read on the first run only, right before the call.
        val token = session.session.getToken()
        started = true
        val response = api.addGooglePurchase(token, snapshots, workoutId, priority, this)
        if (response === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return response
    }

    override fun invoke(completion: Continuation<Any?>): Any? =
        UploadSnapshotsContinuation(
            session,
            snapshots,
            workoutId,
            priority.toInt(),
            completion,
        ).invokeSuspend(
            Unit,
        )
}
