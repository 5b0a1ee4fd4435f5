package unnamed

import android.text.Editable
import android.text.TextWatcher

/** The edit-fields dialog's text watchers: index 0 the name field, 1 the description field. */
class EditFieldsTextWatcher(private val dialog: EditFieldsDialogFragment, private val index: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    // Nothing in this version shows what a change updates (the dialog's view model has no members).
    override fun afterTextChanged(s: Editable?) {}
}
