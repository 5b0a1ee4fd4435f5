package unnamed;

import io.sydarix.strong.ui.log_workout.LogWorkoutActivity;

/**
 * The workout-time dialog's callback on the logger activity (kind 5): the saved start and end go to
 * the activity's view model; an end of -1 keeps the workout running.
 */
public final class ActivityTimerCallback implements TimerDialogCallback {
    public final Object owner;
    public final byte kind;

    public ActivityTimerCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSave(long startTime, long endTime) {
        ((LogWorkoutActivity) owner).getViewModel().updateWorkoutDates(startTime, endTime, endTime == -1L);
    }
}
