/*
 * Shows a single-date calendar picker in a dialog themed from the app settings, sized to the
 * screen, and forwards a non-empty pick to its listener before closing. The embedded
 * CalendarFragment is added into the layout's fl_calendar container in onViewCreated. Its
 * selection callback is bridged to this dialog's listener, which is read only when a date is
 * picked.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.google.android.material.button.MaterialButton
import io.sydarix.strong.R
import java.util.Date

class CalendarDialog : BaseDialogFragment() {

    /**
     * Created together with the dialog and given KEY_SELECT_TYPE SINGLE, so the picker allows one
     * date.
     */
    private val calendarFragment = CalendarFragment().apply {
        arguments = Bundle().apply {
            putSerializable("KEY_SELECT_TYPE", SelectionMode.SINGLE)
        }
    }
    var listener: DateSelectionListener? = null

    override fun onCreateDialog(): Dialog {
        val themeResourceId =
            ThemeSettings.getAppTheme(requireActivity()).themeResId
        return Dialog(requireContext(), themeResourceId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view: View = inflater.inflate(R.layout.dialog_calendar, container, false)

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        view.findViewById<MaterialButton>(R.id.btnReset).visibility = View.GONE
        view.findViewById<MaterialButton>(R.id.btnApply).setOnClickListener {
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // Sets full screen width and 90% of the screen height, so a 2000 px tall screen gives 1800
        // px; done in onStart, once the dialog exists.
        dialog?.window?.setLayout(
            resources.displayMetrics.widthPixels,
            (resources.displayMetrics.heightPixels * MAX_HEIGHT_PERCENTAGE).toInt()
        )
    }

    override fun onViewCreated(view: View) {
        childFragmentManager.beginTransaction().apply {
            add(R.id.fl_calendar, calendarFragment, "CalendarFragment")
            commit()
        }

        calendarFragment.listener = object : DateSelectionListener {
            override fun onDateSelected(date: Date, selection: List<*>) {
                // An empty selection is ignored, and the dialog stays open.
                if (selection.isNotEmpty()) {
                    listener?.onSelectionChanged(date, selection)
                    dismiss()
                }
            }
        }
    }

    companion object {

        private const val MAX_HEIGHT_PERCENTAGE = 0.9
    }
}
