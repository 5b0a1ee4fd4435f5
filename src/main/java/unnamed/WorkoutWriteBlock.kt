package unnamed

import io.sydarix.data.workouts.WorkoutRealm

/** The write ComponentHolder3.saveWorkout runs in the repository's store: stores the workout. */
class WorkoutWriteBlock(private val repository: WorkoutRepository, private val workout: WorkoutRealm) : (Any?) -> Any? {
    override fun invoke(store: Any?): Any? = (store as LocalStore).copyToRealm(workout)
}
