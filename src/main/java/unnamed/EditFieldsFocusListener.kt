package unnamed

import android.view.View

/** The edit-fields dialog's focus listeners: index 0 the name field, 1 the description field. */
class EditFieldsFocusListener(private val dialog: EditFieldsDialogFragment, private val index: Int) :
    View.OnFocusChangeListener {

    // Nothing in this version shows what a focus change does.
    override fun onFocusChange(v: View?, hasFocus: Boolean) {}
}
