package unnamed;

/**
 * Binding 26 of the DI component (its configProvider) over the local store. Nothing reads the
 * binding, so it only keeps the store.
 */
public final class ExerciseSourceStore {
    public final LocalStore store;

    public ExerciseSourceStore(LocalStore store) {
        store.getClass();
        this.store = store;
    }
}
