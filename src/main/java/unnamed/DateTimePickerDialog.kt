package unnamed

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Picks a date, then a time of day, for TimerDialogFragment (its parent): the start time when
 * isStart, else the end time. A time of -1 (not set) starts the pickers at now.
 * TimerDialogFragment now opens the first commit's own form of this dialog, TimePickerDialogFragment.
 */
class DateTimePickerDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Read now: the date dialog's dismissal removes this fragment before the time is picked.
        val timer = parentFragment as? TimerDialogFragment
        val time = args.getLong(ARG_TIME)
        val calendar = Calendar.getInstance()
        if (time > 0L) {
            calendar.timeInMillis = time
        }
        return DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                calendar.set(year, month, day)
                TimePickerDialog(
                    requireContext(),
                    { _, hour, minute ->
                        calendar.set(Calendar.HOUR_OF_DAY, hour)
                        calendar.set(Calendar.MINUTE, minute)
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.MILLISECOND, 0)
                        deliver(timer, args.getBoolean(ARG_IS_START), calendar.timeInMillis)
                    },
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    DateFormat.is24HourFormat(requireContext())
                ).show()
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    private fun deliver(timer: TimerDialogFragment?, isStart: Boolean, millis: Long) {
        timer ?: return
        if (isStart) timer.startTime = millis else timer.endTime = millis
        timer.updateEndTimeView()
        timer.refreshTimer()
    }

    companion object {
        const val TAG = "DateTimePickerDialog"
        private const val ARG_TIME = "time"
        private const val ARG_IS_START = "is_start"
        private const val ARG_WITH_SECONDS = "with_seconds"

        @JvmStatic
        fun newInstance(time: Long, isStart: Boolean, withSeconds: Boolean): DateTimePickerDialog =
            DateTimePickerDialog().apply {
                arguments = bundleOf(ARG_TIME to time, ARG_IS_START to isStart, ARG_WITH_SECONDS to withSeconds)
            }
    }
}
