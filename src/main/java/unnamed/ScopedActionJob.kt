/*
 * Kind 0 calls owner.action with the collector and stored value; any other kind collects
 * owner.flow through a SuspendOperator given a fresh SourceHandle and the coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedActionJob(
    val owner: ScopedActionOwner,
    val scope: FlowCollector2,
    val kind: Byte,
    var value: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (kind.toInt() == 0) {
            owner.action(scope, value)
        } else {
            val sub = SourceHandle()
            owner.flow.collect(
                SuspendOperator(sub, coroutineScope, owner, scope, 0)
            )
        }
    }
}
