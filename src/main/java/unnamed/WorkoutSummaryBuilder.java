package unnamed;

import java.util.Date;

/**
 * The input of a workout's record summary: the workout and the date the summary is for.
 */
public final class WorkoutSummaryBuilder {
    public final Object workout;
    public final Date date;

    public WorkoutSummaryBuilder(Object workout, Date date) {
        this.workout = workout;
        this.date = date;
    }
}
