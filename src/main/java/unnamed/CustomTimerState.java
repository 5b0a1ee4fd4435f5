package unnamed;

import java.util.Date;

/**
 * The workout in progress as WorkoutRepository.loadCustomTimer reads it: the workout, its start
 * date, and its custom timer (null when none is set).
 */
public final class CustomTimerState {
    public final Workout workout;
    public final Date startDate;
    public final TimerRange timer;

    public CustomTimerState(Workout workout, Date startDate, TimerRange timer) {
        this.workout = workout;
        this.startDate = startDate;
        this.timer = timer;
    }
}
