package unnamed

/**
 * The screen behind a workout's rename and delete dialogs (ComponentHolder3 kinds 24/25 hand the
 * typed name or the delete confirmation to its callbacks).
 */
interface WorkoutDialogHost {
    val callbacks: WorkoutDialogCallbacks
}
