package unnamed;

/**
 * What a workout's records are computed with: the body weight history and the user's settings.
 */
public final class ExerciseRecordsCalculator {
    public final ExerciseMeasurementRepository bodyweightHistory;
    public final UserPreferences setting;

    public ExerciseRecordsCalculator(ExerciseMeasurementRepository bodyweightHistory, UserPreferences setting) {
        this.bodyweightHistory = bodyweightHistory;
        this.setting = setting;
    }
}
