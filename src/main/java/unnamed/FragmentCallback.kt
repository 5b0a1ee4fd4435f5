package unnamed

import com.google.android.material.button.MaterialButton
import java.util.Date

/** Kind 24: the schedule dialog's calendar selection; save is enabled while a day is selected. */
class FragmentCallback(private val dialog: WorkoutScheduleDialogFragment, private val kind: Byte) : DateSelectionListener {

    override fun onDateSelected(date: Date?, selection: MutableList<Any?>?) {
        (dialog.binding.saveButton as MaterialButton).isEnabled = !selection.isNullOrEmpty()
    }
}
