package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * The bar dialog's weight watchers: index 0 the kilograms field, 1 the pounds field. A person's edit
 * of one (the field with the focus) fills the other with the converted weight while the dialog's
 * fillsOther allows it; a weight that doesn't parse empties the other.
 */
class EditFieldsTextWatcher(private val dialog: EditFieldsDialogFragment, private val index: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val fields = listOf(dialog.binding.nameET, dialog.binding.descriptionET)
        // The other field's own change (written below) has no focus, so it never writes back.
        if (!fields[index].hasFocus() || !dialog.fillsOther[index]) return
        val from = if (index == 0) WeightUnit.KILOGRAMS else WeightUnit.POUNDS
        val to = if (index == 0) WeightUnit.POUNDS else WeightUnit.KILOGRAMS
        val weight = s.toString().replace(',', '.').toDoubleOrNull()
        fields[1 - index].setText(if (weight != null && weight > 0) Formatters.formatNumber(from.convert(weight, to)) else "")
    }
}
