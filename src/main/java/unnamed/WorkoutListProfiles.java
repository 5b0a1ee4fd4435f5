package unnamed;

/**
 * Where WorkoutListLoader (SuspendTask kind 1) reads the current profile; null when there is none.
 * Not ProfileRepository/UserProfile, which are other classes in this version; nothing builds one yet.
 */
public interface WorkoutListProfiles {
    CurrentProfile currentProfile();
}
