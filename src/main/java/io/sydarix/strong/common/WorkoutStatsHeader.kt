/*
 * A horizontal bar of three single-line, end-ellipsized text views, each with a tinted leading
 * icon, filled from HeaderPreviewData. Kotlin runs property initializers and the init block in
 * textual order, so dp16 and iconTint are ready before init builds and adds the children. After
 * construction a caller fills the row with initWorkoutHeaders or initRoutineHeaders; both write
 * the same three fields and differ only in the second and third icons.
 */
package io.sydarix.strong.common

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.sydarix.strong.R
import io.sydarix.strong.main.routines.preview.HeaderPreviewData
import io.sydarix.strong.util.UIUtil

class WorkoutStatsHeader: LinearLayout {

    private val firstTextView: TextView
    private val secondTextView: TextView
    private val thirdTextView: TextView

    /**
     * Pixel size of 16dp, truncated by toInt; the halved values use integer division, so 33 pixels
     * becomes 16.
     */
    private val dp16 = UIUtil.dpToPixels(context, 16f).toInt()
    private val iconTint = ContextCompat.getColor(context, R.color.strong2__grey_050)

    init {
        firstTextView = TextView(context, null, R.attr.textAppearanceBody2).apply {
            compoundDrawablePadding = dp16 / 2
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
        secondTextView = TextView(context, null, R.attr.textAppearanceBody2).apply {
            compoundDrawablePadding = dp16 / 2
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
        thirdTextView = TextView(context, null, R.attr.textAppearanceBody2).apply {
            compoundDrawablePadding = dp16 / 2
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }

        orientation = HORIZONTAL
        addView(firstTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // The start margins space the three items 16dp apart; the first sits against the start
        // padding.
        addView(secondTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = dp16 })
        addView(thirdTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = dp16 })
        // Vertical padding is half the horizontal padding, for example 16 pixels vertically
        // against 33 horizontally.
        setPadding(dp16, dp16 / 2, dp16, dp16 / 2)
    }

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    fun initWorkoutHeaders(headerPreviewData: HeaderPreviewData) {
        firstTextView.setTextViewContent(R.drawable.ic_history, headerPreviewData.lastTimeDurationOrEstimated)
        secondTextView.setTextViewContent(R.drawable.ic_weight, headerPreviewData.lastTimePerformed)
        thirdTextView.setTextViewContent(R.drawable.ic_pr, headerPreviewData.setsCount)
    }

    fun initRoutineHeaders(headerPreviewData: HeaderPreviewData) {
        firstTextView.setTextViewContent(R.drawable.ic_history, headerPreviewData.lastTimeDurationOrEstimated)
        secondTextView.setTextViewContent(R.drawable.ic_timer, headerPreviewData.lastTimePerformed)
        thirdTextView.setTextViewContent(R.drawable.ic_dumbbell, headerPreviewData.setsCount)
    }

    /**
     * Fetches the icon, tints it with iconTint, and places it on the start side, which is the
     * right side in right-to-left layouts. The double-bang throws if the drawable resource cannot
     * be loaded.
     */
    private fun TextView.setTextViewContent(res: Int, text: String) {
        val drawable = ContextCompat.getDrawable(context, res)!!.apply {
            setTint(iconTint)
        }
        setText(text)
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

}
