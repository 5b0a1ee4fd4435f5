/*
 * Shows a dialog that lists how a finished workout differs from its routine, based on a
 * RoutineChangedStatus. It offers three choices: update values only, update the routine (with
 * values when they changed), or keep the original. Each button runs its matching Runnable and then
 * dismisses the dialog. The three Runnables are lateinit and must be assigned before any button is
 * clicked; otherwise the click throws UninitializedPropertyAccessException.
 */
package io.sydarix.strong.log_workout.finish_workout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import io.sydarix.strong.R
import io.sydarix.strong.common.enums.RoutineChangedStatus
import io.sydarix.strong.util.helpers.SharedPreferencesHelper

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor. The
 * fragment framework uses that constructor when it recreates the dialog, and the status is then
 * the default one.
 */
class UpdateRoutineDialog(val status: RoutineChangedStatus = RoutineChangedStatus()) : DialogFragment() {
    lateinit var onUpdateValuesOnly: Runnable
    lateinit var onUpdateAll: Runnable
    lateinit var onKeepOriginal: Runnable


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog theme comes from the app's saved theme setting, and STYLE_NO_TITLE removes
        // the title bar.
        setStyle(STYLE_NO_TITLE, SharedPreferencesHelper.getApplicationTheme(context).fragmentDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_update_routine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val changesText = view.findViewById<TextView>(R.id.changes)
        changesText.text = getChangesString(status)

        val buttonValuesOnly = view.findViewById<Button>(R.id.button_values_only)
        // The values-only choice appears only when set values changed; otherwise just the routine
        // and keep-original buttons are shown.
        buttonValuesOnly.isVisible = status.hasChangedValue
        buttonValuesOnly.setOnClickListener {
            onUpdateValuesOnly.run()
            dismiss()
        }
        val buttonRoutine = view.findViewById<Button>(R.id.button_routine)
        // The label mentions values as well when they changed, because this button applies every
        // change, values included.
        buttonRoutine.setText(if (status.hasChangedValue) R.string.finish_workout__update_routine__routine_and_values else R.string.finish_workout__update_routine__routine)
        buttonRoutine.setOnClickListener {
            onUpdateAll.run()
            dismiss()
        }
        val buttonKeepOriginal = view.findViewById<Button>(R.id.button_keep_original)
        buttonKeepOriginal.setOnClickListener {
            onKeepOriginal.run()
            dismiss()
        }
    }

    /**
     * Appends one sentence for each kind of change, each ending in ". ", then trims the trailing
     * space. For example, changed values plus 2 added exercises gives "<modifies values>. <adds 2
     * exercises>." With no changes the result is an empty string.
     */
    private fun getChangesString(status: RoutineChangedStatus): String {
        val changes = StringBuilder()
        if (status.hasChangedValue) {
            changes.append(getString(R.string.finish_workout__modifies_values)).append(". ")
        }
        // The plural form is chosen by the count, and the count is also passed as the format
        // argument.
        if (status.addedExercises > 0) {
            changes
                .append(resources.getQuantityString(R.plurals.finish_workout__adds_exercises, status.addedExercises, status.addedExercises))
                .append(". ")
        }
        if (status.deletedExercises > 0) {
            changes
                .append(resources.getQuantityString(R.plurals.finish_workout__removes_exercises, status.deletedExercises, status.deletedExercises))
                .append(". ")
        }
        if (status.hasChangedOrder) {
            changes.append(getString(R.string.finish_workout__reorders_exercises)).append(". ")
        }
        if (status.hasChangedSuperSetOrder) {
            changes.append(getString(R.string.finish_workout__modifies_supersets)).append(". ")
        }
        // Adding and removing sets are reported as exclusive: when both flags are true, only the
        // increase is shown.
        if (status.hasIncreasedSetCount) {
            changes.append(getString(R.string.finish_workout__adds_sets)).append(". ")
        } else if (status.hasDecreasedSetCount) {
            changes.append(getString(R.string.finish_workout__removes_sets)).append(". ")
        }
        if (status.hasChangedTags) {
            changes.append(getString(R.string.finish_workout__modifies_set_tags)).append(". ")
        }
        return changes.toString().trim()
    }
}
