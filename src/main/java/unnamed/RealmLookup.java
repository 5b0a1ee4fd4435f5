/*
 * Finds a stored workout by id and converts it to a Workout, returning null when no record
 * matches.
 */
package unnamed;

import io.sydarix.data.workouts.WorkoutRealm;

public interface RealmLookup {
    static Workout findWorkout(RealmLookup realmLookup, String id) {
        ConversionFlags workoutOptions = new ConversionFlags(31);
        // Works only when the lookup is a WorkoutRepository; the cast fails for any other
        // implementation.
        WorkoutRepository workoutRepository = (WorkoutRepository) realmLookup;
        workoutRepository.getClass();
        id.getClass();
        WorkoutRealm workoutById = workoutRepository.findWorkoutById(id);
        if (workoutById != null) {
            return MiscUtilKt.toWorkout(workoutById, workoutOptions);
        }
        return null;
    }
}
