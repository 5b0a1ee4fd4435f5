/*
 * Builds its list dialog from the arguments newInstance packs, so the title, button text, items
 * and checked position survive the fragment being recreated; onClick is a plain field, so it
 * starts out null again on a recreated instance.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A single-choice list dialog. A tap on an item reports its position through onClick and closes
 * the dialog; the button only closes it.
 */
class ChoiceDialog : DialogFragment() {
    var onClick: ((DialogInterface, Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // A checkedItem of -1, also the default when the argument is absent, shows the list with
        // no item checked.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(args.getString("title"))
            .setSingleChoiceItems(args.getStringArray("items"), args.getInt("checkedItem", -1)) { dialog, which ->
                onClick?.invoke(dialog, which)
                // Dismissing after the callback closes the dialog on any tap, even when onClick is
                // null.
                dialog.dismiss()
            }
            .setPositiveButton(args.getString("message"), null)
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String, message: String, items: Array<String>, checkedItem: Int): ChoiceDialog {
            val dialog = ChoiceDialog()
            dialog.arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putStringArray("items", items)
                putInt("checkedItem", checkedItem)
            }
            return dialog
        }
    }
}
