package unnamed;

/**
 * Open the picker launched with payload as its input.
 */
public final class StateC extends WorkoutStep {
    public final Object payload;

    public StateC(Object payload) {
        this.payload = payload;
    }
}
