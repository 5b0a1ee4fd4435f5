package unnamed;

/** Loads a summary of each exercise from the realm (SuspendTask kind 3). */
public final class ExerciseHistoryLoader {
    public RealmHolder realmHolder;
}
