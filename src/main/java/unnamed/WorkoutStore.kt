package unnamed

import io.sydarix.data.workouts.WorkoutRealm

/** Reads a stored workout (or routine) by its id as the app's Workout model. */
object WorkoutStore {
    /** Null when no workout has the id. */
    @JvmStatic
    fun findWorkout(realm: LocalStore, id: String): Workout? {
        val found = realm.query(WorkoutRealm::class, "id == \$0", id).first().find() as WorkoutRealm?
        return found?.let { MiscUtilKt.toWorkoutDefault(it) }
    }
}
