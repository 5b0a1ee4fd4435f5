/*
 * Shows the dialog_date_selector layout in a dialog fragment and asks the dialog window to drop
 * its title bar when the view is created.
 */
package io.sydarix.strong.common.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import io.sydarix.strong.R
import unnamed.BaseDialogFragment

class DateSelectorDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Uses the activity's inflater; attach is false because the fragment adds the returned
        // view itself.
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_date_selector, container, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return view
    }
}
