/*
 * Adapts ConfirmDialogFragment2's Callbacks to a single lambda. The init block installs a listener
 * that forwards both callbacks to onClick, and newInstance stores the four texts in the arguments
 * Bundle under fixed keys. onClick has to be set before the user answers.
 */
package unnamed

import android.os.Bundle

/**
 * ConfirmDialogFragment2 with a lambda: onClick gets -1 (DialogInterface.BUTTON_POSITIVE) for the
 * primary button and -2 for the secondary one or a cancel.
 */
class ConfirmDialog : ConfirmDialogFragment2() {
    /**
     * If this is left null, an answer does nothing, because both callbacks call it through ?.
     */
    var onClick: ((Int, Int) -> Unit)? = null

    init {
        listener = object : Callbacks {
            override fun performAction() {
                onClick?.invoke(-1, -1)
            }

            override fun onCancel() {
                onClick?.invoke(-2, -2)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String?, message: String?, primary: String?, secondary: String?): ConfirmDialog {
            val dialog = ConfirmDialog()
            dialog.arguments = Bundle().apply {
                putString("title_for_alert_dialog", title)
                putString("message_for_alert_dialog", message)
                putString("positive_button_text", primary)
                putString("negative_button_text", secondary)
            }
            return dialog
        }
    }
}
