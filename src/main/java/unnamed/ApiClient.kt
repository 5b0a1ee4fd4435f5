package unnamed

import io.sydarix.data.bars.BarRealm
import io.sydarix.data.workouts.CellSetRealm
import java.util.Date

/**
 * Reads stored data for the screens that show it: here, the user's own bars.
 */
class ApiClient(@JvmField val store: LocalStore) {

    /** Every bar the user created, marked custom, in stored order. */
    fun customBars(): List<Bar> = store.query(BarRealm::class, "TRUEPREDICATE").map { realm ->
        realm as BarRealm
        Bar(realm.id, realm.name, realm.kilograms, realm.pounds, true)
    }

    /**
     * The sum of one cell (reps, distance or duration) over an exercise's completed, visible,
     * non-warm-up sets; with since, only sets whose workout ended after it. Missing values add 0.
     */
    fun queryTotal(exerciseId: String, cellType: ValueFormatter2, since: Date?): Double {
        val sets = store.query(CellSetRealm::class,
            "isHidden == \$0 AND @links.SetGroup.cellSets.isHidden == \$1 AND cellSetTag != \$2 AND isCompleted == \$3 AND @links.SetGroup.cellSets.exercise.id == \$4",
            false, false, SetType.WARM_UP.name, true, exerciseId)
        val filtered = if (since != null) sets.query("@links.SetGroup.cellSets.@links.Workout.setGroups.endDate > \$0", InstantDates.toInstant(since)) else sets
        return filtered.findAll().sumOf {
            val set = it as CellSetRealm
            when (cellType) {
                RepsUnit.REPS -> set.getReps()?.toDouble()
                DistanceDefinition.DISTANCE_TYPE -> set.getDistance()
                is DurationOption, is DurationDefinition -> set.getDuration()?.toDouble()
                else -> null
            } ?: 0.0
        }
    }
}
