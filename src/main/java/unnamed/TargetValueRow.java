package unnamed;

/**
 * The work set row of the warm-up list: its weight (target, -1.0 when there is none) in unit,
 * and what its input field needs to show it.
 */
public final class TargetValueRow {
    public final double target;
    public final WeightUnit unit;
    public final UserPreferences preferences;
    public final ExerciseSource preferenceProvider;

    public TargetValueRow(double target, WeightUnit unit, UserPreferences preferences, ExerciseSource preferenceProvider) {
        this.target = target;
        this.unit = unit;
        this.preferences = preferences;
        this.preferenceProvider = preferenceProvider;
    }
}
