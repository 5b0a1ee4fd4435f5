/*
 * A dialog fragment that edits a bar's kilograms, pounds and name. b0 inflates the layout and
 * checks each required child in a fixed order. It then builds the binding and attaches save and
 * cancel click handlers plus per-field text watchers and focus listeners, indexed 0 and 1. When a
 * bar is set, its values fill the fields. The listener, bar and fillsOther fields are shared state
 * that those handler classes read and change after the dialog is shown.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.sydarix.strong.R

class EditFieldsDialogFragment : BaseDialogFragment() {

    /**
     * Assigned only in b0 once every required view is found. Any code that reads it before that,
     * or after a failed lookup, gets the lateinit exception.
     */
    lateinit var binding: FragmentEditFieldsBinding

    var dismissOnOutsideTouch = true

    // The dialog and its host (the bars screen), set by the add button (ClickDispatcher 5) and a
    // row's edit button (BarClickListener); ActionClickListener's save and cancel read it.
    @JvmField
    var listener: Listener2? = null

    /** The bar a row's edit button opened the dialog for: the fields show it, and saving keeps its id. */
    @JvmField
    var bar: Bar? = null

    /** Per weight field (0 kilograms, 1 pounds): whether its edits fill the other (EditFieldsFocusListener). */
    @JvmField
    val fillsOther = booleanArrayOf(false, false)

    /**
     * super runs first, then the dialog theme from the app theme, resolved with K(), is applied
     * through D0.
     */
    override fun a0(bundle: Bundle?) {
        super.a0(bundle)
        D0(CommonUtils.getAppTheme(K()).dialogTheme)
    }

    /**
     * Returns the bound root on success. Returns null when any required child is missing.
     */
    override fun b0(inflater: LayoutInflater, container: ViewGroup?): View? {

        // Without its host (a dialog restored on its own) A0(false, false) is called, but inflation
        // still goes ahead below.
        if (listener == null) {
            this.A0(false, false)
        }

        // Inflated without a parent. The root is later cast to RelativeLayout, so the layout's top
        // element must be one.
        val view = inflater.inflate(R.layout.dialog_edit_fields, null, false)

        // id always holds the view currently being looked up. On failure the message therefore
        // names the first missing one; for example, if name_input is absent, id is still
        // R.id.name_input when the message is built.
        var id = R.id.dialog_edit_fields_text_view
        // The text view, the three input layouts and the linear layout are only checked for
        // presence and are not stored in the binding.
        if (ViewBindings.findChildViewById<View>(view, R.id.dialog_edit_fields_text_view) as TextView? != null) {
            id = R.id.dialog_edit_fields_text_input_layout
            if (ViewBindings.findChildViewById<View>(view, R.id.dialog_edit_fields_text_input_layout) as TextInputLayout? != null) {
                id = R.id.name_input
                val nameInput = ViewBindings.findChildViewById<View>(view, R.id.name_input) as TextInputEditText?
                if (nameInput != null) {
                    id = R.id.description_input
                    val descriptionInput = ViewBindings.findChildViewById<View>(view, R.id.description_input) as TextInputEditText?
                    if (descriptionInput != null) {
                        id = R.id.dialog_edit_fields_text_input_layout_2
                        if (ViewBindings.findChildViewById<View>(view, R.id.dialog_edit_fields_text_input_layout_2) as TextInputLayout? != null) {
                            id = R.id.details_input
                            val detailsInput = ViewBindings.findChildViewById<View>(view, R.id.details_input) as TextInputEditText?
                            if (detailsInput != null) {
                                id = R.id.dialog_edit_fields_text_input_layout_3
                                if (ViewBindings.findChildViewById<View>(view, R.id.dialog_edit_fields_text_input_layout_3) as TextInputLayout? != null) {
                                    id = R.id.negative_button
                                    val cancelButton = ViewBindings.findChildViewById<View>(view, R.id.negative_button) as Button?
                                    if (cancelButton != null) {
                                        id = R.id.positive_button
                                        val saveButton = ViewBindings.findChildViewById<View>(view, R.id.positive_button) as Button?
                                        if (saveButton != null) {
                                            id = R.id.dialog_edit_fields_linear_layout
                                            if (ViewBindings.findChildViewById<View>(view, R.id.dialog_edit_fields_linear_layout) as LinearLayout? != null) {
                                                // The binding keeps the root and the five views the
                                                // handlers need: three inputs and two buttons.
                                                binding = FragmentEditFieldsBinding(
                                                    view as RelativeLayout,
                                                    nameInput,
                                                    descriptionInput,
                                                    detailsInput,
                                                    cancelButton,
                                                    saveButton
                                                )

                                                // Index 0 wires the cancel button and 1 the save
                                                // button. The fields are the bar's kilograms
                                                // (nameET), pounds (descriptionET) and name
                                                // (detailsET): the watchers and focus listeners use
                                                // 0 for kilograms and 1 for pounds; the name gets
                                                // none.
                                                cancelButton.setOnClickListener(ActionClickListener(this, 0))

                                                binding.save.setOnClickListener(ActionClickListener(this, 1))

                                                binding.nameET.addTextChangedListener(EditFieldsTextWatcher(this, 0))

                                                binding.descriptionET.addTextChangedListener(EditFieldsTextWatcher(this, 1))

                                                binding.nameET.setOnFocusChangeListener(EditFieldsFocusListener(this, 0))

                                                binding.descriptionET.setOnFocusChangeListener(EditFieldsFocusListener(this, 1))

                                                // With no bar, which is the add case, all three
                                                // fields start empty.
                                                bar?.let {
                                                    // Both weights go through Formatters.formatNumber,
                                                    // while the name is set as is.
                                                    binding.nameET.setText(Formatters.formatNumber(it.kilograms))
                                                    binding.descriptionET.setText(Formatters.formatNumber(it.pounds))
                                                    binding.detailsET.setText(it.name)
                                                }

                                                // requireDialog throws if the fragment has no
                                                // dialog, so this step assumes the fragment is shown
                                                // as a dialog.
                                                val dialog: Dialog = requireDialog()
                                                // remove the dialog title
                                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                                                return binding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The missing view's resource name is passed to io.sentry.m.l, and the null return leaves
        // the dialog with no content view.
        io.sentry.m.l("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

}
