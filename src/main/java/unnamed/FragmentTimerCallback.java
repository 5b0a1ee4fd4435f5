package unnamed;

/**
 * The workout-time dialog's callback on the logger bottom sheet (kind 2): the saved start and end go
 * to the fragment's view model; an end of -1 keeps the workout running.
 */
public final class FragmentTimerCallback implements TimerDialogCallback {
    public final Object owner;
    public final byte kind;

    public FragmentTimerCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSave(long startTime, long endTime) {
        ((LogWorkoutFragment) owner).getViewModel().updateWorkoutDates(startTime, endTime, endTime == -1L);
    }
}
