package unnamed;

import io.sydarix.data.workouts.WorkoutRealm;

import kotlin.jvm.internal.Reflection;

/** The base query of the workout history. */
public final class LocationSource {
    private LocationSource() {
    }

    /**
     * Logged workouts (not templates), neither hidden nor in progress, newest start first, within
     * the current user's workout filter when a user exists.
     */
    public static RealmQueryResult workoutsFor(LocalStore realm, UserRealmRepository users) {
        RealmQueryResult query = realm.query(Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "logType == $0 AND isHidden == $1 AND inProgress == $2",
                "WORKOUT", Boolean.FALSE, Boolean.FALSE);
        User user = users.getUser();
        if (user != null) {
            query = ParcelWriter.withWorkoutFilter(query, "", user.settings.workoutFilter);
        }
        return query.sort("startDate", SortOrder.DESCENDING);
    }
}
