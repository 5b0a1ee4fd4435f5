/*
 * Builds, in code and without a layout file, a horizontal row of three single-line captions for
 * duration, volume and record count, each with a leading tinted icon. updateStatus sets the icons
 * and decides whether the second and third captions show, while setData only sets the three texts,
 * so the two can be called in either order. Every size comes from one spacing value computed in
 * init.
 */
package io.sydarix.strong.common

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.sydarix.strong.R
import unnamed.DayStatusType
import unnamed.LogStatsData
import unnamed.ToastUtils

class LogStatsView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Colour applied to every icon; it is assigned in init before the edit-mode updateStatus call
     * reads it.
     */
    private val tintColor: Int
    private val primaryText: TextView
    private val secondaryText: TextView
    private val tertiaryText: TextView

    /**
     * Loads the drawable, tints it and places it at the start edge, left or right by layout
     * direction, at its intrinsic size; a missing resource makes !! throw NullPointerException.
     */
    fun setTintedIcon(view: TextView, icon: Int) {
        val drawable = view.context.getDrawable(icon)

        drawable!!.setTint(tintColor)

        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * The first caption's stopwatch icon is set on every call, whatever the status.
     */
    fun updateStatus(status: DayStatusType) {
        val primaryText = primaryText
        setTintedIcon(primaryText, R.drawable.ic_stopwatch_24__tintable)

        val secondaryText = secondaryText
        val tertiaryText = tertiaryText

        // Only a completed day gets icons on the second and third captions. Otherwise both become
        // INVISIBLE and keep their space in the row, and a completed day makes them visible
        // again.
        if(status == DayStatusType.COMPLETE){
            secondaryText.visibility = View.VISIBLE
            tertiaryText.visibility = View.VISIBLE
            setTintedIcon(secondaryText, R.drawable.ic_set_24__tintable)
            setTintedIcon(tertiaryText, R.drawable.ic_dumbbell_24__tintable)
        }else{
            secondaryText.visibility = View.INVISIBLE
            tertiaryText.visibility = View.INVISIBLE
        }
    }

    init {
        // toInt() truncates the fraction. With 32: icon padding 16, caption gaps 32, side padding
        // 32, top and bottom padding 16.
        val spacing = ToastUtils.dpToPx(getContext(), 16.0f).toInt()

        tintColor = context.getColor(R.color.secondary_light)

        // The caption text appearance attribute is passed as the default style attribute; the
        // other two captions are built the same way.
        val primaryText = TextView(context, null, R.attr.textAppearanceCaption)
        primaryText.compoundDrawablePadding = spacing / 2
        // Long text stays on one line and ends in an ellipsis rather than wrapping.
        primaryText.isSingleLine = true
        primaryText.ellipsize = TextUtils.TruncateAt.END
        primaryText.gravity = Gravity.CENTER_VERTICAL
        this.primaryText = primaryText

        val secondaryText = TextView(context, null, R.attr.textAppearanceCaption)
        secondaryText.compoundDrawablePadding = spacing / 2
        secondaryText.isSingleLine = true
        secondaryText.ellipsize = TextUtils.TruncateAt.END
        secondaryText.gravity = Gravity.CENTER_VERTICAL
        this.secondaryText = secondaryText

        val tertiaryText = TextView(context, null, R.attr.textAppearanceCaption)
        tertiaryText.compoundDrawablePadding = spacing / 2
        tertiaryText.isSingleLine = true
        tertiaryText.ellipsize = TextUtils.TruncateAt.END
        tertiaryText.gravity = Gravity.CENTER_VERTICAL
        this.tertiaryText = tertiaryText

        orientation = HORIZONTAL

        // WRAP_CONTENT on both sides, so each caption takes only the width its text and icon need.
        val params = LinearLayout.LayoutParams(-2, -2)
        addView(primaryText, params)

        val secondaryParams = LinearLayout.LayoutParams(-2, -2)
        // Gaps go before the second and third captions only; the first sits against the row's
        // padding.
        secondaryParams.marginStart = spacing
        addView(secondaryText, secondaryParams)

        val thirdParams = LinearLayout.LayoutParams(-2, -2)
        thirdParams.marginStart = spacing
        addView(tertiaryText, thirdParams)

        setPadding(spacing, spacing / 2, spacing, spacing / 2)
        // isInEditMode is true in the layout editor preview, which then shows a completed day with
        // sample texts.
        if (this.isInEditMode) {
            this.updateStatus(DayStatusType.COMPLETE)
            this.setData(LogStatsData("-120d", "15 - 30m", "32x"))
        }
    }

    /**
     * duration fills the stopwatch caption, volume the second and prs the third; visibility set by
     * updateStatus is left unchanged.
     */
    fun setData(logStatsData: LogStatsData) {
        this.primaryText.text = logStatsData.duration
        this.secondaryText.text = logStatsData.volume
        this.tertiaryText.text = logStatsData.prs
    }
}
