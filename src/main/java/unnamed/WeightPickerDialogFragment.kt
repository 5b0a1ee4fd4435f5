/*
 * Dialog for choosing a weight as a whole number plus a quarter fraction. onCreateView inflates
 * the layout and builds the binding only when all eight child views are found. onViewCreated then
 * reads the arguments, passes the number through WeightUnit.KILOGRAMS.convert, splits it into
 * whole and hundredths parts, presets both pickers, and fills in the labels and buttons.
 * onViewCreated relies on binding, so it must run after a successful onCreateView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings

import com.shawnlin.numberpicker.NumberPicker
import io.sydarix.strong.R

import java.text.DecimalFormatSymbols
import java.util.Locale

class WeightPickerDialogFragment : BaseDialogFragment() {
    /**
     * Assigned only when every view lookup succeeds. If it is read otherwise, it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NumberPickerDialogBinding
    @JvmField var viewModel: WorkoutRepository? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        D0(CommonUtils.getAppTheme(K()).style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.number_picker_dialog, container, false)
        // id always holds the view currently being looked up, so the failure message names the
        // first view that is missing.
        var id = R.id.fractionPicker
        val fractionPicker = findChildView(view, R.id.fractionPicker) as NumberPicker?
        if (fractionPicker != null) {
            id = R.id.messageView
            val messageView = findChildView(view, R.id.messageView) as TextView?
            if (messageView != null) {
                id = R.id.negativeButton
                val negativeButton = findChildView(view, R.id.negativeButton) as Button?
                if (negativeButton != null) {
                    id = R.id.positiveButton
                    val positiveButton = findChildView(view, R.id.positiveButton) as Button?
                    if (positiveButton != null) {
                        id = R.id.separatorView
                        val separatorView = findChildView(view, R.id.separatorView) as TextView?
                        if (separatorView != null) {
                            id = R.id.titleView
                            val titleView = findChildView(view, R.id.titleView) as TextView?
                            if (titleView != null) {
                                id = R.id.unitView
                                val unitView = findChildView(view, R.id.unitView) as TextView?
                                if (unitView != null) {
                                    id = R.id.minutePicker
                                    val minutePicker = findChildView(view, R.id.minutePicker) as NumberPicker?
                                    if (minutePicker != null) {
                                        // The layout root must be a LinearLayout, or this cast
                                        // throws.
                                        val layout = view as LinearLayout
                                        binding = NumberPickerDialogBinding(
                                            layout, fractionPicker, messageView, negativeButton,
                                            positiveButton, separatorView, titleView, unitView, minutePicker
                                        )
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returning null leaves the fragment without a view.
        io.sentry.m.l("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View) {
        // Without arguments the method returns early, leaving the pickers and labels unset.
        val args = arguments ?: return
        val number = args.getDouble("args_number")

        // Get unit and convert number for splitting
        val unit = WeightUnit.values()[args.getInt("args_unit")]
        val metricNumber = WeightUnit.KILOGRAMS.convert(number, unit)

        // Split number into parts
        val numberParts = "%.2f".format(Locale.US, metricNumber).split('.').map {
            it.toInt()
        }

        // Whole numbers
        val wholeValue = numberParts[0]
        IntArray(60) { it }
        // The whole-number picker is limited to 0 through 59.
        binding.minutePicker.minValue = 0
        binding.minutePicker.maxValue = 59
        binding.minutePicker.value = wholeValue
        binding.minutePicker.setOnValueChangedListener { _, _, _ ->
            Unit
        }

        // Decimal places
        val fractionalValue = numberParts[1]
        val fractionalValues = arrayOf("0", "25", "50", "75")
        binding.fractionPicker.minValue = 0
        binding.fractionPicker.maxValue = 3
        binding.fractionPicker.displayedValues = fractionalValues
        val fractionPicker = binding.fractionPicker
        // Each step is 25 hundredths, so ".00" maps to index 0 and ".50" to index 2.
        // Fractions between steps, such as ".05", take the nearest step, at most ".75".
        fractionPicker.value = ((fractionalValue + 12) / 25).coerceIn(0, 3)
        binding.fractionPicker.setOnValueChangedListener { _, _, _ ->
            Unit
        }

        // Title
        val title = args.getString("args_title")
        binding.titleView.text = title

        // Message
        val message = args.getString("args_message")
        binding.messageView.text = message

        // Separator
        val separator = DecimalFormatSymbols.getInstance().decimalSeparator
        binding.separatorView.text = separator.toString()

        // Unit
        val unitString = unit.symbol
        binding.unitView.text = unitString

        // Positive button
        val positive = args.getString("args_positive")
        binding.positiveButton.text = positive
        // The positive listener receives this fragment and the unit read from the arguments.
        binding.positiveButton.setOnClickListener(ActionClickListener2(this, unit, 27.toByte()))

        // Negative button
        val negative = args.getString("args_negative")
        binding.negativeButton.text = negative
        // The negative listener receives only this fragment.
        binding.negativeButton.setOnClickListener(CloseClickListener(this, 16.toByte()))
    }
}

// The view of the given id inside the dialog's layout, or null.
private fun findChildView(view: View, id: Int): View? = ViewBindings.findChildViewById<View>(view, id)
