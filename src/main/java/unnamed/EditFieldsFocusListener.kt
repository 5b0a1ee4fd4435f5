package unnamed

import android.view.View

/**
 * The bar dialog's weight fields' focus listeners: index 0 the kilograms field, 1 the pounds field.
 * On a focus change, a field's edits may fill the other weight field only while that one is empty,
 * so a weight already there (typed, or the edited bar's) is not overwritten.
 */
class EditFieldsFocusListener(private val dialog: EditFieldsDialogFragment, private val index: Int) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val other = if (index == 0) dialog.binding.descriptionET else dialog.binding.nameET
        dialog.fillsOther[index] = other.length() == 0
    }
}
