package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * An exercise's records list: the user source (scope), the exercise lookup, the repository of its
 * sets, the exercise shown (state) and the list rows (events: a header per goal type and its sets).
 */
public final class ExerciseSearchPresenter {
    public final Object scope;
    public final ExerciseLookup preferences;
    public final Object repository;
    public final MutableStateFlow state;
    public final MutableStateFlow events;

    public ExerciseSearchPresenter(Object scope, ExerciseLookup preferences, Object repository, MutableStateFlow state, MutableStateFlow events) {
        this.scope = scope;
        this.preferences = preferences;
        this.repository = repository;
        this.state = state;
        this.events = events;
    }
}
