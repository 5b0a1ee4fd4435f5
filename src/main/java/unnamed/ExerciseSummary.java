package unnamed;

import java.util.Date;

/** An exercise with its date (null when it has none) and its count. */
public final class ExerciseSummary {
    public final Exercise exercise;
    public final Date date;
    public final int count;

    public ExerciseSummary(Exercise exercise, Date date, int count) {
        this.exercise = exercise;
        this.date = date;
        this.count = count;
    }
}
