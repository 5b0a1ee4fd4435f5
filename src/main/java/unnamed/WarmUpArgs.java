package unnamed;

/**
 * The input of the warm-up sets screen: the measurement and weight of the work set, whether the
 * set group already has warm-up sets, and the set group.
 */
public final class WarmUpArgs {
    public final String measurementId;
    public final double workSet;
    public final boolean hasWarmUpSets;
    public final ExerciseGroup setGroup;

    public WarmUpArgs(String measurementId, double workSet, boolean hasWarmUpSets, ExerciseGroup setGroup) {
        this.measurementId = measurementId;
        this.workSet = workSet;
        this.hasWarmUpSets = hasWarmUpSets;
        this.setGroup = setGroup;
    }
}
