package unnamed;

/**
 * Told when the workout-time dialog (TimerDialogFragment) is saved: the start and the end in epoch
 * milliseconds, the end -1 while the workout is still running.
 */
public interface TimerDialogCallback {
    void onSave(long startTime, long endTime);
}
