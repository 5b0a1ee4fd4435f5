package io.sydarix.strong.common.keyboard.module

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.TextView
import io.sydarix.strong.R
import io.sydarix.strong.databinding.KeyboardModuleRpeBinding
import io.sydarix.strong.util.setupAutoSize
import java.text.DecimalFormatSymbols

/**
 * Row of RPE labels plus a description. Only labels whose numeric value equals the chosen RPE are
 * activated.
 */
class RPEView(context: Context, val listener: Listener) : FrameLayout(context) {

    private var b : KeyboardModuleRpeBinding

    init {
        this.b = KeyboardModuleRpeBinding.inflate(LayoutInflater.from(context), this)

        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this.layoutParams = layoutParams

        val rpeGroupSize = b.rpeGroup.childCount
        for (i in 0 until rpeGroupSize) {
            val textView = b.rpeGroup.getChildAt(i) as TextView
            textView.setOnClickListener {
                if (!textView.isActivated) {
                    // The label is parsed at click time, after its separator was localized below,
                    // so that separator is turned back into a dot first. For example, "8,5" parses as 8.5.
                    setRpe(textView.text.toString().replace(DecimalFormatSymbols.getInstance().decimalSeparator, '.').toFloat(), callback = true)
                } else {
                    // unactivate the rpe because it was clicked again
                    setRpe(0f, callback = true)
                }
            }
            // Show the labels with the locale's decimal separator instead of a comma.
            textView.text = textView.text.toString().replace(',', DecimalFormatSymbols.getInstance().decimalSeparator)
        }

        b.rpeHelp.setOnClickListener {
            listener.onRpeHelp()
        }
        b.rpeHelp.isFocusable = true
        // Clips the labels to the group's background outline so they follow its shape.
        b.rpeGroup.outlineProvider = ViewOutlineProvider.BACKGROUND
        b.rpeGroup.clipToOutline = true

        // Nothing is activated yet, so this shows the default description.
        updateText()
    }

    /**
     * Marks the given RPE as selected and optionally notifies the listener
     */
    fun setRpe(rpe: Float, callback: Boolean) {
        val rpeGroupSize = b.rpeGroup.childCount
        for (i in 0 until rpeGroupSize) {
            val textView = b.rpeGroup.getChildAt(i) as TextView
            // An exact float comparison works because both sides come from parsing the same
            // decimal text. For example, 8.5 matches "8.5".
            textView.isActivated = (textView.text.toString().replace(DecimalFormatSymbols.getInstance().decimalSeparator, '.').toFloat() == rpe)
        }
        // update callback
        if (callback) {
            listener.onRpeChosen(rpe)
        }
        // update the top text description
        updateText()
    }

    private fun updateText() {
        val rpeGroupSize = b.rpeGroup.childCount
        for (i in 0 until rpeGroupSize) {
            val textView = b.rpeGroup.getChildAt(i) as TextView
            if (textView.isActivated) {
                // found a match, update the text and apply custom autosizing
                b.rpeDescription.text = textView.contentDescription
                b.rpeDescription.setupAutoSize(14, 16)
                return
            }
        }
        // did not find a match, reset to w/e the default text is
        b.rpeDescription.text = context.getString(R.string.rpe__description)
        b.rpeDescription.setupAutoSize(14, 16)
    }

    interface Listener {
        fun onRpeChosen(rpe: Float)
        fun onRpeHelp()
    }
}
