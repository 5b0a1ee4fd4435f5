/*
 * A keyboard key view that inflates its layout when built, takes the full parent width at a fixed
 * 48dp height, and shows either a text label or, when no text was given, a drawable icon. Each
 * constructor stores its text or drawable and its secondary buttons before calling initializeView,
 * because that method reads them only once and later changes don't redraw the key.
 * secondaryButtons and collapsedY are public state kept for callers, and hasSecondaryActions
 * reports whether any secondary buttons are attached.
 */
package io.sydarix.strong.common.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import io.sydarix.strong.R
import io.sydarix.strong.databinding.StrongKeyboardButtonBinding
import io.sydarix.strong.util.UIUtil
import io.sydarix.strong.util.setupAutoSize

class StrongKeyboardButton : FrameLayout {
    @DrawableRes
    private var drawableResource: Int = 0
    /**
     * An empty value makes initializeView take the icon branch and show drawableResource instead
     * of a label.
     */
    private var buttonText: String = ""
    var secondaryButtons: Array<StrongKeyboardButton> = arrayOf()
    var collapsedY: Float = 0f

    /**
     * Neither this nor the AttributeSet constructor sets text or a drawable, so both leave the
     * view in icon mode.
     */
    constructor(context: Context) : super(context) {
        initializeView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeView()
    }

    constructor(context: Context, buttonText: String, secondaryButtons: Array<StrongKeyboardButton> = arrayOf()) : super(context) {
        // Both fields are assigned before initializeView runs, since it reads them once to pick
        // between label and icon.
        this.buttonText = buttonText
        this.secondaryButtons = secondaryButtons
        initializeView()
    }

    constructor(context: Context, @DrawableRes drawableResource: Int, secondaryButtons: Array<StrongKeyboardButton> = arrayOf()) : super(context) {
        this.drawableResource = drawableResource
        this.secondaryButtons = secondaryButtons
        initializeView()
    }

    /**
     * Inflates the button layout and shows either the text or, if there is no text, the icon.
     */
    private fun initializeView() {
        val b = StrongKeyboardButtonBinding.inflate(LayoutInflater.from(context), this)
        // The height is fixed in dp, so every key has the same physical size at any screen
        // density.
        val height = UIUtil.dpToPixels(context, 48F).toInt()
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        setLayoutParams(layoutParams)

        if (buttonText.isEmpty()) {
            b.buttonText.visibility = View.GONE
            b.buttonIcon.visibility = View.VISIBLE
            b.buttonIcon.setImageDrawable(ContextCompat.getDrawable(context, drawableResource))
        } else {
            b.buttonText.visibility = View.VISIBLE
            b.buttonIcon.visibility = View.GONE
            b.buttonText.text = buttonText
            b.buttonText.setupAutoSize(10, 11, 12)
        }
        // The children are made non-clickable so touches reach this FrameLayout, where
        // StrongKeyboardButtons sets the click listener.
        b.buttonText.isClickable = false
        b.buttonIcon.isClickable = false
        this.setBackgroundResource(R.drawable.material_keyboard_background)
    }

    /**
     * True when at least one secondary button is attached.
     */
    fun hasSecondaryActions(): Boolean {
        return secondaryButtons.isNotEmpty()
    }

}
