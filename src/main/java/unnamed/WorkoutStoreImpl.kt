package unnamed

/** Reads up to limit workouts matching a filter (HistoryLoader's store). */
interface WorkoutStoreImpl {
    fun query(limit: Int, filter: QueryFilter): List<Workout>
}
