/*
 * Shows a confirm dialog built on the dialog_confirm layout. b0 inflates the layout, checks that
 * every required child view exists and, only if all are found, stores them in binding and returns
 * the root. m0 then wires the click listener and picks the message and confirm-button visibility
 * from the "isEmpty" flag read from s0(). onClick reports the choice through callback and calls
 * A0(false, false) after any click.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import io.sydarix.strong.R

class ConfirmDialogFragment : BaseDialogFragment(), View.OnClickListener {

    /**
     * Assigned only when b0 finds all five views; m0 and onClick read it, so they fail if b0
     * returned null.
     */
    lateinit var binding: DialogConfirmBinding
    /**
     * The caller must set this before a confirm or cancel click, since reading an unset lateinit
     * throws.
     */
    lateinit var callback: (Boolean) -> Unit

    override fun a0(savedInstanceState: Bundle?) {
        super.a0(savedInstanceState)
        D0(CommonUtils.getAppTheme(K()).style)
    }

    override fun b0(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_confirm, parent, false)
        // Looks up each required child view; the id of the first missing one is reported
        var id = R.id.dialog_confirm_button
        val button = ViewBindings.findChildViewById<View>(view, R.id.dialog_confirm_button) as Button?
        if (button != null) {
            id = R.id.confirm_button
            val confirmButton = ViewBindings.findChildViewById<View>(view, R.id.confirm_button) as Button?
            if (confirmButton != null) {
                id = R.id.cancel_button
                val cancelButton = ViewBindings.findChildViewById<View>(view, R.id.cancel_button) as Button?
                if (cancelButton != null) {
                    id = R.id.message_text
                    val messageText = ViewBindings.findChildViewById<View>(view, R.id.message_text) as TextView?
                    if (messageText != null) {
                        id = R.id.title
                        // The title view is only checked for presence and is not passed to the
                        // binding.
                        if ((ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?) != null) {
                            // This cast throws if the layout's root is not a LinearLayout.
                            val layout = view as LinearLayout
                            binding = DialogConfirmBinding(layout, button, confirmButton, cancelButton, messageText, 17)
                            return layout
                        }
                    }
                }
            }
        }
        io.sentry.m.l("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun m0(view: View) {
        binding.run {
            button.setOnClickListener(this@ConfirmDialogFragment)
            cancelButton.setOnClickListener(this@ConfirmDialogFragment)
            confirmButton.setOnClickListener(this@ConfirmDialogFragment)
            // When isEmpty is true, the confirm button is hidden and the message switches to the
            // no-previous-exercise text.
            confirmButton.visibility =
                if (s0().getBoolean("isEmpty")) View.GONE else View.VISIBLE
            messageText.setText(if (s0().getBoolean("isEmpty")) R.string.suggestion_replace_no_previous_exercise else R.string.suggestion_replace_exercise)
        }
    }

    override fun onClick(v: View?) {
        when {
            // A click on binding.button matches neither branch, so no callback runs, but A0(false,
            // false) still does.
            v == binding.confirmButton -> callback(true)
            v == binding.cancelButton -> callback(false)
        }
        A0(false, false)
    }
}
