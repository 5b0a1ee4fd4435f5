package unnamed;

/**
 * Open the picker launched with payload as its input.
 */
public final class StateB extends WorkoutStep {
    public final Object payload;

    public StateB(Object payload) {
        this.payload = payload;
    }
}
