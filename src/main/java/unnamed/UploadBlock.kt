package unnamed

import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Uploads one file through the repository and returns its url (SuspendLambdaTask 9 runs it on the
 * IO dispatcher). The completion comes with invoke.
 */
class UploadBlock(
    private val repository: UploadRepository,
    private val key: UploadKey,
    private val preference: Any?,
    private val targetId: String,
    private val date: Date?,
    completion: Continuation<*>?,
) : (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { repository.upload(key, preference, targetId, date) }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }
}
