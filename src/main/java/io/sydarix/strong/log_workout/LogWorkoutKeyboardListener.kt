package io.sydarix.strong.log_workout

import io.sydarix.strong.common.keyboard.CustomKeyboardBus
import io.sydarix.strong.common.keyboard.CustomKeyboardEvent
import io.sydarix.strong.common.keyboard.StrongKeyboard
import io.sydarix.strong.common.keyboard.module.plate_calculator.PlateCollection
import io.sydarix.strong.data.models.realm.ExerciseSet
import io.sydarix.strong.util.helpers.WorkoutHelper

/**
 * Responds to [StrongKeyboard]'s actions while logging a workout.
 *
 */
class LogWorkoutKeyboardListener(val view: LogWorkoutContract.View, val presenter: LogWorkoutContract.Presenter) : StrongKeyboard.LoggingKeyboardListener {

    /**
     * Moving on from the left field stays on the same set. Moving on from the right field goes to
     * the next set, or hides the keyboard after the last set.
     */
    override fun onNext(currentTextField: TextFieldView) {
        val currentExerciseSet = currentTextField.exerciseSet

        // If the set's values changed, check off the set when allowed, otherwise refresh the changed side
        if (presenter.shouldCheckIfExerciseSetValuesHaveChanged(currentExerciseSet, currentTextField)) {
            val changedValues = presenter.checkIfExerciseSetValuesHasChanged(currentExerciseSet, currentTextField)
            // The flags are checked in order and only the first true one acts. When flag 0 is set,
            // neither text is refreshed here.
            if (changedValues[0]) {
                // When checkbox clicks are disabled the set is not checked off, and no text
                // refresh happens instead.
                if (presenter.isCheckboxClickEnabled) {
                    view.checkOffCheckbox(currentExerciseSet)
                }
            } else if (changedValues[1]) {
                view.updateLeftText(currentExerciseSet)
            } else if (changedValues[2]) {
                view.updateRightText(currentExerciseSet)
            }
        }

        // Now continue with view updates for keyboard usage

        if (currentTextField.isLeftField) { // Left value
            view.onNextTextField(currentTextField, currentExerciseSet)
        } else { // Right value
            val nextSet = WorkoutHelper.getNextExerciseSet(currentExerciseSet)
            if (nextSet == null) {
                // Hide keyboard since there's nothing more to modify
                CustomKeyboardBus.getInstance().postEvent(CustomKeyboardEvent(CustomKeyboardEvent.Type.HIDE))
            } else {
                view.onNextTextField(currentTextField, nextSet)
            }
        }
    }

    /**
     * Gets the plate data for the calculator from the presenter.
     */
    override fun getPlateCollection(exerciseSet: ExerciseSet): PlateCollection {
        return presenter.getPlateCollection(exerciseSet)
    }

    override fun onRpeChosen(rpe: Float, textFieldView: TextFieldView) {
        presenter.onRpeChosen(rpe, textFieldView)
    }

    override fun onRpeHelp() {
        view.onRpeHelp()
    }
}
