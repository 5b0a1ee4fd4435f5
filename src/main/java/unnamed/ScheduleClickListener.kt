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
            else -> save()
        }
    }

    /**
     * Each picked day gets a workout of the template from the start to the end time, with the
     * reminder (the worker reads them); the reminder choice is kept and the next reminder queued.
     */
    private fun save() {
        val repository = dialog.viewModelFactory
        val template = repository.findWorkoutById(dialog.templateId!!) ?: return
        for (day in dialog.calendarFragment.calendarAdapter.selectedDays.dates) {
            (repository.primary as LocalStore).write { realm ->
                val workout = WorkoutRepository.duplicateWorkout(realm as LocalStore, template, SetGroupType.WORKOUT)
                workout.setStartDateTime(onDay(day, dialog.startTime))
                workout.endDateTime = onDay(day, dialog.endTime)
                workout.setReminderMinutesBefore(dialog.reminderMinutes)
            }
        }
        ProxyRegistry.bus.post(Event(Workout::class.java, EventKind.INSERT, ""))
        ContextUtils.getPreferences(dialog.requireContext()).edit().putInt("REMINDER_MINUTES_BEFORE", dialog.reminderMinutes ?: -1).apply()
        AppHelpers2.scheduleWorkoutNotifications(dialog.requireContext(), dialog.templateRepository, repository)
        dialog.dismiss()
    }

    /** The day's date at the hour and minute of time. */
    private fun onDay(day: java.util.Date, time: Calendar): java.util.Date {
        val at = Calendar.getInstance()
        at.time = day
        at.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY))
        at.set(Calendar.MINUTE, time.get(Calendar.MINUTE))
        at.set(Calendar.SECOND, 0)
        at.set(Calendar.MILLISECOND, 0)
        return at.time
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
