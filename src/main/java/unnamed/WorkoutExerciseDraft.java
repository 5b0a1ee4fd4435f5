package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One run of CSV rows for the same exercise within a workout: the exercise's name, its superset
 * group (0 for "A") and notes, and the sets of the rows.
 */
public final class WorkoutExerciseDraft {
    public final String exerciseName;
    public final Integer group;
    public final List<String> notes;
    public final List<CellSet> sets = new ArrayList<>();

    public WorkoutExerciseDraft(String exerciseName, Integer group, List<String> notes) {
        this.exerciseName = exerciseName;
        this.group = group;
        this.notes = notes;
    }
}
