package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Walks a workout's sets in order, group by group. */
public final class WorkoutSets {
    private WorkoutSets() {
    }

    /** Every set of the workout with its group, in group order then set order. */
    public static Iterator<IndexedCellSet> setsOf(Workout workout) {
        List<IndexedCellSet> entries = new ArrayList<>();
        for (ExerciseGroup group : workout.setGroups) {
            for (CellSet cellSet : group.getCellSets()) {
                entries.add(new IndexedCellSet(group, cellSet));
            }
        }
        return entries.iterator();
    }
}
