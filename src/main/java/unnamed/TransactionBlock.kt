package unnamed

import io.sydarix.data.exercises.ExerciseRealm
import java.util.Date

/**
 * A write block run by LocalStore.write. Kind 9 (SuspendTaskLambda 14, the only kind built) stores
 * each exercise's use count and latest workout date from the maps it was given.
 */
class TransactionBlock(
    private val lastUsed: Map<String, Date?>,
    private val counts: Map<String, Int>,
    private val kind: Int
) : (LocalStore) -> Unit {

    override fun invoke(store: LocalStore) {
        for ((id, count) in counts) {
            val exercise = store.query(ExerciseRealm::class, "id == \$0", id).first().find<ExerciseRealm?>() ?: continue
            exercise.performedCount = count
            exercise._lastPerformed = lastUsed[id]?.let(InstantDates::toInstant)
        }
    }
}
