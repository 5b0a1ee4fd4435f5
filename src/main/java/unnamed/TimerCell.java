package unnamed;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The rest-timer row under a set. timerValue is the rest in milliseconds; startDate, endDate and
 * pauseDate are the running timer's dates (null when it never ran).
 */
public final class TimerCell extends SetPosition {
    public final CellSet cellSet;
    public final long timerValue;
    public final Date startDate;
    public final Date endDate;
    public final Date pauseDate;
    public final Integer backgroundColor;
    public final boolean previousChecked;
    public final UserPreferences preferences;
    public final Function2 updateValue;
    public final Function1 start;
    public final Function1 pause;
    public final Function1 skip;
    public final Function1 reset;
    public final Function2 increment;
    public final Function2 decrement;
    public final Function1 delete;

    public TimerCell(CellSet cellSet, long timerValue, Date startDate, Date endDate, Date pauseDate, Integer backgroundColor, int focusIndex, boolean previousChecked, UserPreferences preferences, Function2 updateValue, Function1 start, Function1 pause, Function1 skip, Function1 reset, Function2 increment, Function2 decrement, Function1 delete) {
        super("timer-" + cellSet.id, focusIndex);
        this.cellSet = cellSet;
        this.timerValue = timerValue;
        this.startDate = startDate;
        this.endDate = endDate;
        this.pauseDate = pauseDate;
        this.backgroundColor = backgroundColor;
        this.previousChecked = previousChecked;
        this.preferences = preferences;
        this.updateValue = updateValue;
        this.start = start;
        this.pause = pause;
        this.skip = skip;
        this.reset = reset;
        this.increment = increment;
        this.decrement = decrement;
        this.delete = delete;
    }

    /** Started, not paused, and its end still ahead. */
    public final boolean isRunning() {
        return this.startDate != null && this.endDate != null && this.pauseDate == null && this.endDate.after(new Date());
    }

    /** Started and its end reached (a paused timer is not finished). */
    public final boolean isFinished() {
        return this.startDate != null && this.endDate != null && this.pauseDate == null && !this.endDate.after(new Date());
    }
}
