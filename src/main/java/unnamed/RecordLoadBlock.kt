package unnamed

import kotlin.coroutines.Continuation

/**
 * Loads one history row (SuspendLambdaTask 10 runs one per workout of the page): the row's
 * DateKeys key and the row. The completion comes with invoke.
 */
class RecordLoadBlock(
    private val record: Workout,
    private val loader: HistoryLoader,
    completion: Continuation<*>?,
    private val kind: Int,
) : (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
        Pair(DateKeys.keyOf(record.startDate), HistoryItem(record))
}
