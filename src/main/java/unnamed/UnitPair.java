package unnamed;

/**
 * A unit setting as the exercise-about screen reads it (UiActionDispatcher 2): the unit chosen for
 * this exercise (null when none was chosen) and the fallback unit shown in that case.
 */
public final class UnitPair {
    public final Object selected;
    public final Object fallback;

    public UnitPair(Object selected, Object fallback) {
        this.selected = selected;
        this.fallback = fallback;
    }
}
