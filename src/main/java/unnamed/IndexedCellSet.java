package unnamed;

/** One set of a workout with the group (exercise) it belongs to, as WorkoutSets.setsOf walks them. */
public final class IndexedCellSet {
    public final ExerciseGroup group;
    public final CellSet cellSet;

    public IndexedCellSet(ExerciseGroup group, CellSet cellSet) {
        this.group = group;
        this.cellSet = cellSet;
    }
}
