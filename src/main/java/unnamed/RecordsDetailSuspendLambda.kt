package unnamed

import io.sydarix.strong.ui.main.exercises.records_detail.ExerciseRecordsDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The records-detail screen's two coroutines (kinds 0 and 1). The activity runs its own load and
 * collection in onCreate through private members; nothing here shows more, so both return at once.
 */
class RecordsDetailSuspendLambda(
    private val activity: ExerciseRecordsDetailActivity,
    continuation: Continuation<*>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = Unit
}
