package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Loads every workout with the current profile's setting into state (SuspendTask kind 1);
 * workoutSource is a WorkoutRepository and profiles a WorkoutListProfiles.
 */
public final class WorkoutListLoader {
    public Object workoutSource;
    public Object profiles;
    public MutableStateFlow state;
}
