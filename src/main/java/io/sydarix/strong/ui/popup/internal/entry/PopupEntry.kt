/*
 * Shows one full-width, 48dp-tall clickable row of a popup list, inflated from a layout with a
 * main label, an optional second label and a checkmark. The public fields hold the row's state,
 * and invalidate() copies them into the child views and rebinds the click listener, so callers
 * must call invalidate() after changing any field for it to show. The resource-id constructor
 * resolves the string and hands off to the String constructor; with the default id 0 the lookup
 * throws, and runCatching turns that into an empty label.
 */
package io.sydarix.strong.ui.popup.internal.entry

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import io.sydarix.strong.R
import io.sydarix.strong.util.ThemeUtil
import io.sydarix.strong.util.UIUtil

class PopupEntry: FrameLayout {

    private val labelTextView: TextView
    private val secondaryLabelTextView: TextView
    private val selectionImageView: ImageView

    var text: String
    var secondaryText: String?
    var currentSelection: Boolean
    var clickListener: ((View) -> Unit)?

    constructor(
            context: Context,
            @StringRes textRes: Int = 0,
            secondaryText: String? = null,
            currentSelection: Boolean = false,
            callback: ((View) -> Unit)? = null)
            :
            this(
                    context,
                    kotlin.runCatching { context.getString(textRes) }.getOrDefault(""),
                    secondaryText,
                    currentSelection,
                    callback,
            )

    /**
     * Fields are set before inflating and finding views, and invalidate() runs last, because it
     * reads both the fields and the views.
     */
    constructor(
            context: Context,
            text: String = "",
            secondaryText: String? = null,
            currentSelection: Boolean = false,
            callback: ((View) -> Unit)? = null)
            : super(context) {
        this.text = text
        this.secondaryText = secondaryText
        this.currentSelection = currentSelection
        this.clickListener = callback

        // Inflates with this as the parent, so the layout's views become children of the entry.
        View.inflate(context, R.layout.set_group_popup_item, this)

        layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                UIUtil.dpToPixels(context, 48f).toInt(),
        )

        this.setBackgroundResource(ThemeUtil.resolveAttribute(context, android.R.attr.selectableItemBackground).resourceId)

        this.labelTextView = findViewById(R.id.text)
        this.secondaryLabelTextView = findViewById(R.id.secondary_text)
        this.selectionImageView = findViewById(R.id.checkmark)

        invalidate()
    }

    override fun invalidate() {
        super.invalidate()

        labelTextView.text = text
        secondaryLabelTextView.text = secondaryText
        // Null and empty both hide the second label, so the row shows only the main text.
        secondaryLabelTextView.visibility = if (secondaryText.isNullOrEmpty()) GONE else VISIBLE

        selectionImageView.visibility = if (currentSelection) VISIBLE else GONE

        // A null listener clears any listener set earlier, so the row stops responding to clicks.
        clickListener?.let {
            setOnClickListener(it)
        } ?: run {
            setOnClickListener(null)
        }
    }
}
