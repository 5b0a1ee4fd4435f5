package unnamed

import io.github.xilinjia.krdb.types.RealmInstant
import io.sydarix.data.exercises.ExerciseRealm
import io.sydarix.data.workouts.BestSetRealm
import io.sydarix.data.workouts.CellSetRealm
import io.sydarix.data.workouts.WorkoutRealm
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Kind 4: the record cache pass of WorkoutCacheSync. For each dirty workout (its Workout and its
 * stored row) it works out the best set per exercise and record kind, and each set group's
 * highlight (its best set of the exercise's first record kind), then writes them to the row and
 * marks the cache as matching the row's last change. A row changed since it was read is left
 * dirty for the next pass.
 */
class BatchLambda(
    private val items: List<Pair<Workout, WorkoutRealm>>,
    private val owner: WorkoutCacheSync,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for ((workout, realm) in items) {
            val lastChanged = realm.getLastChangedDate()
            val bestSets = LinkedHashMap<ObjectPair, WorkoutCandidate>()
            val highlights = LinkedHashMap<String, WorkoutCandidate>()
            for (group in workout.setGroups as List<ExerciseGroup>) {
                val exercise = group.exerciseRef?.get() as Exercise? ?: continue
                val category = exercise.primaryConfig ?: continue
                val goals = category.goalTypes()
                for (goal in goals) {
                    val best = WorkoutCacheSync.bestCandidate(goal, workout, group) ?: continue
                    val key = ObjectPair(exercise.id, goal)
                    if (MathUtils.isBetter(goal, best, bestSets[key], false)) {
                        bestSets[key] = best
                    }
                }
                val primary = goals.firstOrNull() ?: continue
                WorkoutCacheSync.bestCandidate(primary, workout, group)?.let { highlights[group.id] = it }
            }
            owner.repository.localStore.write { store -> write(store as LocalStore, workout.id, lastChanged, bestSets, highlights) }
        }
    }

    private fun write(
        store: LocalStore, workoutId: String, lastChanged: java.util.Date,
        bestSets: Map<ObjectPair, WorkoutCandidate>, highlights: Map<String, WorkoutCandidate>
    ) {
        val row = store.query(WorkoutRealm::class.java, "id == $0", workoutId).first().find<WorkoutRealm?>() ?: return
        if (lastChanged != row.getLastChangedDate()) {
            Timber.i("Workout %s has changed since PR calculation. Skipping update", workoutId)
            return
        }
        row.getBestSets().clear()
        for ((key, candidate) in bestSets) {
            val best = BestSetRealm()
            best.setPrType((key.second as GoalType).name)
            best.setExercise(store.query(ExerciseRealm::class.java, "id == $0", key.first).first().find<ExerciseRealm?>())
            best.setSet(store.query(CellSetRealm::class.java, "id == $0", candidate.cellSet.id).first().find<CellSetRealm?>())
            row.getBestSets().add(best)
        }
        for (group in row.namedSetGroups) {
            group.getHighlightSets().clear()
            val setId = highlights[group.getId()]?.cellSet?.id ?: continue
            store.query(CellSetRealm::class.java, "id == $0", setId).first().find<CellSetRealm?>()?.let { group.getHighlightSets().add(it) }
        }
        row.setLastCacheChanged(RealmInstant.from(Math.floorDiv(lastChanged.time, 1000L), (Math.floorMod(lastChanged.time, 1000L) * 1_000_000L).toInt()))
    }
}
