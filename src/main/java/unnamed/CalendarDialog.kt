package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.google.android.material.button.MaterialButton

class CalendarDialog : BaseDialogFragment() {

    /**
     * The child fragment is built with the dialog and limited to single-day selection before it is
     * attached.
     */
    private val calendarFragment = CalendarFragment().apply {
        arguments = Bundle().apply {
            putSerializable("KEY_SELECT_TYPE", SelectionMode.SINGLE)
        }
    }
    var listener: MultiRoleAdapter? = null

    override fun onCreateDialog(): Dialog {
        val themeResourceId =
            requireActivity().getAppTheme().themeResId
        return Dialog(requireContext(), themeResourceId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view: View = inflater.inflate(R.layout.dialog_calendar, container, false)

        // Window features must be requested before the dialog's content is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The reset button is hidden for this single-selection use.
        view.findViewById<MaterialButton>(R.id.btnReset).visibility = View.GONE
        view.findViewById<MaterialButton>(R.id.btnApply).setOnClickListener {
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so sizing is done here. It is full display width and 90%
        // of display height, so a 2000 px display gives 1800 px.
        dialog?.window?.setLayout(
            requireContext().getDisplayWidth(),
            (requireContext().getDisplayHeight() * MAX_HEIGHT_PERCENTAGE).toInt()
        )
    }

    override fun onViewCreated(view: View) {
        childFragmentManager.beginTransaction().apply {
            add(R.id.fl_calendar, calendarFragment, "CalendarFragment")
            commit()
        }

        // The listener receives previouslySelected first and currentSelection second, the reverse
        // of the callback's order.
        calendarFragment.selectionListener =
            OnDaysSelectedListener { currentSelection, _, previouslySelected ->
                listener?.invoke(previouslySelected, currentSelection)
            }
    }

    companion object {

        private const val MAX_HEIGHT_PERCENTAGE = 0.9
    }
}
