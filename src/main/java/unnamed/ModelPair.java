/*
 * Immutable pair holding a WorkConstraintController as first and a CoroutineScopeHolder as second,
 * with no logic of its own.
 */
package unnamed;

public final class ModelPair {
    public final WorkConstraintController first;
    public final CoroutineScopeHolder second;

    public ModelPair(WorkConstraintController workConstraintController, CoroutineScopeHolder coroutineScopeHolder) {
        this.first = workConstraintController;
        this.second = coroutineScopeHolder;
    }
}
