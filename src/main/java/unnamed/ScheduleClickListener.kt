package unnamed

import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import java.util.Calendar

/**
 * WorkoutScheduleDialogFragment's buttons: 0 the start time, 1 the end time, 2 the reminder,
 * 3 cancel, 4 save.
 */
class ScheduleClickListener(private val dialog: WorkoutScheduleDialogFragment, private val kind: Byte) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind.toInt()) {
            0 -> pickTime(dialog.startTime, dialog.binding.startTimeButton as MaterialButton)
            1 -> pickTime(dialog.endTime, dialog.binding.endTimeButton as MaterialButton)
            2 -> {
                val options = WorkoutScheduleDialogFragment.REMINDER_MINUTES_OPTIONS
                AlertDialog.Builder(dialog.requireContext())
                    .setItems(options.map { dialog.getReminderText(it) }.toTypedArray()) { _, which ->
                        dialog.reminderMinutes = options[which]
                        (dialog.binding.reminderButton as MaterialButton).text = dialog.getReminderText(options[which])
                    }
                    .show()
            }
            3 -> dialog.dismiss()
            // No repository member in this version stores scheduled workouts; save closes the dialog.
            else -> dialog.dismiss()
        }
    }

    /** Sets the hour and minute of calendar from a time picker and shows them on button. */
    private fun pickTime(calendar: Calendar, button: MaterialButton) {
        val context = dialog.requireContext()
        TimePickerDialog(context, { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            dialog.setButtonTime(button, calendar)
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(context)).show()
    }
}
