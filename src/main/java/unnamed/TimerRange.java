package unnamed;

import java.util.Date;

/**
 * The custom timer of the workout in progress (WorkoutRepository.saveCustomTimer and
 * loadCustomTimer): when it started, when it ends, and when it was paused (null when running).
 */
public final class TimerRange {
    public final Date start;
    public final Date end;
    public final Date pause;

    public TimerRange(Date start, Date end, Date pause) {
        this.start = start;
        this.end = end;
        this.pause = pause;
    }
}
