package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/** Loads the visible named exercises, sorted by name, into exercises (SuspendTask kind 0). */
public final class ExerciseListLoader {
    public MutableStateFlow exercises;
    public RealmHolder realmHolder;
}
