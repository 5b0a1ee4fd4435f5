package unnamed

import java.util.Date
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

class WorkoutCacheSync(
    val repository: WidgetRepository,
    workouts: WorkoutRepository
) {

    /**
     * The personal-record recompute PRWorker runs: brings every dirty workout's cache up to date,
     * then clears the record marks from the earliest refreshed workout on and marks them again
     * (PersonalRecordUpdate). invalidateAll redoes the records of the whole history.
     */
    suspend operator fun invoke(invalidateAll: Boolean) {
        val earliest = findEarliestDirtyDate()
        val from = if (invalidateAll) null else earliest ?: return
        repository.localStore.write(PersonalRecordUpdate(from, 2.toByte()))
        repository.localStore.write(PersonalRecordUpdate(repository, from ?: Date(0L)))
    }

    /**
     * Refreshes workouts with a dirty cache until none are left and returns the
     * earliest date among the refreshed workouts.
     */
    suspend fun findEarliestDirtyDate(): Date? {
        var earliest: Date? = null
        while (true) {
            val workoutsDirty = repository.dirtyWorkouts()
            Timber.d("Workouts with dirty cache: %d", workoutsDirty.size)

            if (workoutsDirty.isNotEmpty()) {
                coroutineScope(BatchLambda(workoutsDirty, this, null, 4))

                // A workout without a start date throws here. The earliest date is kept across
                // passes, e.g. passes giving day 5, then day 2, return day 2.
                val dirtyEarliest = workoutsDirty.map { w -> (w.first as Workout).startDate!! }.minOrNull()
                if (earliest == null) {
                    earliest = dirtyEarliest
                } else if (dirtyEarliest != null) {
                    earliest = minOf(dirtyEarliest, earliest)
                }
            }

            // The loop repeats until a fresh query finds nothing dirty, so workouts still dirty
            // after a pass are refreshed again.
            if (repository.dirtyWorkouts().isEmpty()) {
                return earliest
            }
        }
    }

    companion object {
        @JvmStatic
        fun bestCandidate(
            goal: GoalType, workout: Workout, entry: ExerciseGroup
        ): WorkoutCandidate? {
            var best: WorkoutCandidate? = null
            // Every set becomes a candidate and the best one is kept; null when the entry has no
            // sets.
            for (set in entry.sets) {
                val exercise = entry.exerciseRef.get() as Exercise?
                val candidate = WorkoutCandidate(set, exercise?.primaryConfig, workout.startDate!!, workout.cachedScore)
                if (MathUtils.isBetter(goal, candidate, best, false)) {
                    best = candidate
                }
            }

            return best
        }
    }
}
