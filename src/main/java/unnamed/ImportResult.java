package unnamed;

import java.util.List;

/** What a CSV file imports: the workouts it holds and the exercises that have to be created for them. */
public final class ImportResult {
    public final List<Workout> workouts;
    public final List<Exercise> exercises;

    public ImportResult(List<Workout> workouts, List<Exercise> exercises) {
        this.workouts = workouts;
        this.exercises = exercises;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImportResult)) {
            return false;
        }
        ImportResult result = (ImportResult) other;
        return workouts.equals(result.workouts) && exercises.equals(result.exercises);
    }

    @Override
    public int hashCode() {
        return workouts.hashCode() * 31 + exercises.hashCode();
    }

    @Override
    public String toString() {
        return "ImportResult(workouts=" + workouts + ", exercises=" + exercises + ")";
    }
}
