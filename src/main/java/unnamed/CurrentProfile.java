package unnamed;

/** The current profile as WorkoutListLoader reads it: only its workout-list setting. */
public final class CurrentProfile {
    public final ProfileSetting settings;

    public CurrentProfile(ProfileSetting settings) {
        this.settings = settings;
    }
}
