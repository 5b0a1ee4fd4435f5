/*
 * Kind 0 collects the owner and returns Unit; any other kind returns firstMatching over
 * owner.state with a BooleanFlowCoroutine(3) predicate.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FlowCollectJob(
    val owner: FlowOwner,
    val kind: Byte
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return if (kind.toInt() == 0) {
            owner.collect()
            Unit
        } else {
            AppUtils2.firstMatching(owner.state, BooleanFlowCoroutine(3) as Function2<Any?, Any?, Any?>)
        }
    }
}
