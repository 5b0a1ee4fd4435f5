package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import io.sydarix.strong.databinding.DialogValidEmailInputBinding

/**
 * A dialog with a title, a message, one text field and two buttons (the intro's reset-password
 * prompt). The positive button hands the trimmed text to onSubmit: contains validates it (and may
 * show an error through updateState), remove takes it. An int "theme" argument sets the style.
 */
class ProfileDialogFragment : DialogFragment() {
    var onSubmit: KeyValueStore? = null
    private var binding: DialogValidEmailInputBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(title: String, message: String, positiveText: String, negativeText: String): ProfileDialogFragment {
            val fragment = ProfileDialogFragment()
            val args = Bundle()
            args.putString("title_for_alert_dialog", title)
            args.putString("message_for_alert_dialog", message)
            args.putString("positive_button_text", positiveText)
            args.putString("negative_button_text", negativeText)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = requireArguments().getInt("theme")
        if (theme != 0) {
            setStyle(STYLE_NO_TITLE, theme)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogValidEmailInputBinding.inflate(inflater, container, false)
        this.binding = binding
        val args = requireArguments()
        binding.titleField.text = args.getString("title_for_alert_dialog")
        binding.messageField.text = args.getString("message_for_alert_dialog")
        binding.positiveButton.text = args.getString("positive_button_text")
        binding.negativeButton.text = args.getString("negative_button_text")
        binding.negativeButton.setOnClickListener { dismissInternal(false, false) }
        binding.positiveButton.setOnClickListener {
            val text = binding.emailInput.text.toString().trim()
            val submit = onSubmit
            if (submit != null && submit.contains(text)) {
                submit.remove(text)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows message as the text field's error. */
    fun updateState(message: String) {
        binding?.textInputLayout?.error = message
    }

    fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }
}
