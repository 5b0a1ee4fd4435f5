package unnamed

/**
 * The add-widget sheet's side of the exercise picker: it is told when a selection starts, is reset,
 * cancelled or finished, and gets the exercise picked for a new widget (true when handled).
 */
interface WorkoutSelectionListener {
    fun onSelectionStarted()
    fun onAddWidgetSelected(exercise: Exercise): Boolean
    fun onSelectionCancelled()
    fun onSelectionReset()
    fun onSelectionFinished()
}
