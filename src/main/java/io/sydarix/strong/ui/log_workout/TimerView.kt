/*
 * Shows a rest timer in two forms: a collapsed row with a text label, and a taller display that
 * shows either an editable duration field or a progress bar. setTimer fills both the field and the
 * collapsed label from one duration, and updateProgress drives the progress bar's label and fill.
 * setExpanded switches to the collapsed row and setDisplayMode to the taller form; each either
 * animates or sets the height between collapsedHeight and expandedHeight. Clicks on the collapsed
 * row or progress bar, and focus on the view itself, are all passed on to the text field. setTint
 * swaps text colours and background drawables between the normal and green colours read from the
 * view's style.
 */
package io.sydarix.strong.ui.log_workout

import androidx.viewbinding.ViewBindings
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import io.sentry.m
import io.sydarix.strong.R
import io.sydarix.strong.common.TimerProgressBarView
import kotlin.math.abs
import android.view.ContextThemeWrapper
import unnamed.RestTimerServiceCallback
import unnamed.TimerPreferenceProvider
import unnamed.DateHelper
import unnamed.TimerTextFieldListener
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import unnamed.TimerLayoutChangeListener
import unnamed.Styleables
import unnamed.RestTimerMode
import kotlin.time.DurationUnit
import unnamed.ViewTimerBinding
import unnamed.CursorUtils
import unnamed.DurationFormat
import unnamed.AppUtils2

class TimerView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, R.attr.timerViewStyle), View.OnClickListener, RestTimerServiceCallback {

    /**
     * The two heights, 24dp and 48dp, are the endpoints that both animators run between and that
     * are set directly when no animation is used.
     */
    val collapsedHeight: Int = CursorUtils.roundToInt(DateHelper.dpToPx(24))
    val expandedHeight: Int = CursorUtils.roundToInt(DateHelper.dpToPx(48))
    /**
     * These are read from the styled attributes in init, at indexes 3 and 2. Each falls back to
     * Color.RED when the attribute is not set.
     */
    val normalColor: Int
    val greenColor: Int


    /**
     * Built with the heights in opposite orders, so each animator runs from one height to the
     * other.
     */
    val expandAnimator: ValueAnimator = AppUtils2.animateTimer(this,
        collapsedHeight, expandedHeight)
    val collapseAnimator: ValueAnimator = AppUtils2.animateTimer(this,
        expandedHeight, collapsedHeight)

    /**
     * The casts below use primary as the collapsed row and quaternary as its label. They use
     * quinary as the progress bar, senary as the text field, and secondary and tertiary as the two
     * tips.
     */
    val binding: ViewTimerBinding

    val textFieldView: TextFieldView
    get() = binding.senary as TextFieldView

    @get:JvmName("getTimer")
    var timer: Duration? = null
    var startTime: Long? = null
    var endTime: Long? = null

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.view_timer, this)
        // id of the first child view that could not be found
        var missingId = R.id.collapsed_timer
        // Each child is looked up only if the previous one was found. The first missing view logs
        // its resource name and throws a NullPointerException, so construction fails.
        binding = run bind@{
            val collapsedLayout = ViewBindings.findChildViewById<View>(this, R.id.collapsed_timer) as LinearLayout?
            if (collapsedLayout != null) {
                missingId = R.id.collapsed_timer_left
                val leftTip = ViewBindings.findChildViewById<View>(this, R.id.collapsed_timer_left)
                if (leftTip != null) {
                    missingId = R.id.collapsed_timer_right
                    val rightTip = ViewBindings.findChildViewById<View>(this, R.id.collapsed_timer_right)
                    if (rightTip != null) {
                        missingId = R.id.collapsed_timer_text
                        val collapsedText = ViewBindings.findChildViewById<View>(this, R.id.collapsed_timer_text) as TextView?
                        if (collapsedText != null) {
                            missingId = R.id.progress_bar
                            val progressBar = ViewBindings.findChildViewById<View>(this, R.id.progress_bar) as TimerProgressBarView?
                            if (progressBar != null) {
                                missingId = R.id.text_field
                                val textField = ViewBindings.findChildViewById<View>(this, R.id.text_field) as TextFieldView?
                                if (textField != null) {
                                    return@bind ViewTimerBinding(
                                        this, collapsedLayout, leftTip, rightTip,
                                        collapsedText, progressBar, textField
                                    )
                                }
                            }
                        }
                    }
                }
            }
            m.l("Missing required view with ID: " + resources.getResourceName(missingId))
            throw NullPointerException()
        }

        // Both backgrounds go only to the text field's listener, which receives them as its active
        // and inactive drawables.
        val inactiveBg = context.getDrawable(R.drawable.ic_bg_timer_inactive)
        val activeBg = context.getDrawable(R.drawable.ic_bg_timer_active)
        isFocusable = true
        isFocusableInTouchMode = true
        (binding.senary as TextFieldView).apply {
            setGravity(Gravity.CENTER_HORIZONTAL)
            setIsRightmostField(true)
            cellType = RestTimerMode.REST_TIMER
            setPreferenceProvider(TimerPreferenceProvider())
            setCallback(TimerTextFieldListener(this@TimerView, activeBg, inactiveBg))
        }

        (binding.primary as LinearLayout).setOnClickListener(this)
        (binding.quinary as TimerProgressBarView).setOnClickListener(this)

        // Attributes 0 and 1 are read but their values are discarded. recycle runs in finally, so
        // it happens even if a read throws.
        val timerTintAttrs = context.obtainStyledAttributes(
            attrs, Styleables.TimerView, R.attr.timerViewStyle, 0
        )
        try {
            timerTintAttrs.getColor(0, Color.RED)
            timerTintAttrs.getColor(1, Color.RED)
            normalColor = timerTintAttrs.getColor(3, Color.RED)
            greenColor = timerTintAttrs.getColor(2, Color.RED)
        } finally {
            timerTintAttrs.recycle()
        }
    }

    fun setExpanded(expanded: Boolean) {
        // Does nothing when the collapsed row is already showing.
        if ((binding.primary as LinearLayout).visibility == View.VISIBLE) return

        // Shows only the collapsed row and asks its label to lay out again.
        if (binding.primary.visibility != View.VISIBLE) {
            (binding.senary as TextFieldView).visibility = View.GONE
            (binding.quinary as TimerProgressBarView).visibility = View.GONE
            binding.primary.visibility = View.VISIBLE
            (binding.quaternary as TextView).requestLayout()
        }

        expandAnimator.cancel()
        // A running collapse is ended first, so it stops before the height is set directly.
        if (!expanded && collapseAnimator.isRunning) {
            collapseAnimator.end()
        }
        // With expanded true the collapse animator is started. Otherwise the height jumps straight
        // to collapsedHeight.
        if (expanded) {
            collapseAnimator.start()
        } else {
            layoutParams.height = collapsedHeight
        }
    }

    fun setDisplayMode(isFocused: Boolean, centerContent: Boolean) {
        // This is recorded before visibilities change, because the height change below only runs
        // when coming from the collapsed row.
        val wasCollapsed = (binding.primary as LinearLayout).visibility == View.VISIBLE
        // Centered mode shows the text field fully opaque and hides the other two views. This only
        // happens if the field is not already visible at alpha 1.
        if (centerContent) {
            if ((binding.senary as TextFieldView).visibility != View.VISIBLE ||
                binding.senary.alpha != 1f
            ) {
                binding.senary.apply {
                    alpha = 1f
                    visibility = View.VISIBLE
                }
                (binding.quinary as TimerProgressBarView).visibility = View.GONE
                binding.primary.visibility = View.GONE
            }
        } else {
            if ((binding.quinary as TimerProgressBarView).visibility != View.VISIBLE) {
                binding.quinary.visibility = View.VISIBLE
                // When the view holds focus, a layout listener is added to run once the progress
                // bar has been laid out.
                if (hasFocus()) {
                    addOnLayoutChangeListener( TimerLayoutChangeListener(this, 1.toByte()))
                }
                binding.primary.visibility = View.GONE
                (binding.senary as TextFieldView).apply {
                    visibility = View.VISIBLE
                    alpha = 0f
                }
            }
        }

        // Coming from the taller form there is no height change. Coming from the collapsed row,
        // the height is animated up when focused, or set at once to expandedHeight when not.
        if (!wasCollapsed) return
        collapseAnimator.cancel()
        if (!isFocused && expandAnimator.isRunning) {
            expandAnimator.end()
        }
        if (isFocused) {
            expandAnimator.start()
        } else {
            layoutParams.height = expandedHeight
        }
    }

    fun updateProgress(remainingTime: Long, totalTime: Long) {
        (binding.quinary as TimerProgressBarView).apply {
            duration = totalTime
            // The label shows elapsed whole seconds, cut toward zero. For example, with total
            // 90000 and remaining 30500, 90 − 30.5 = 59.5 gives 59.
            val h: String = DurationFormat.formatSeconds(abs(totalTime / 1000F - remainingTime / 1000F).toLong())
            labels.primaryText.text = h
            labels.secondaryText.text = h
            val diff = abs(duration - remainingTime)
            // Progress is the elapsed share of the total: 59500 / 90000 ≈ 0.661.
            progress = diff.toDouble() /duration
            // A total and remaining of 0 would give 0.0/0 (NaN), so that case counts as complete.
            if (duration == 0L && diff == 0L) progress = 1.0
            invalidate()
        }
        // Before the first layout, a listener is added to act once this view is laid out.
        if (!isLaidOut) {
            addOnLayoutChangeListener(TimerLayoutChangeListener(this, 0.toByte()))
        }
    }

    fun setTimer(timer: Long, startTime: Long?, endTime: Long?,
                 restoreFocus: Boolean) {
        this.timer = timer.milliseconds
        this.startTime = startTime
        this.endTime = endTime
        // Whole seconds are truncated, so 90999 ms shows as 90.
        val h: String = DurationFormat.formatSeconds(
            this.timer!!.toLong(DurationUnit.SECONDS))
        binding.apply {
            (senary as TextFieldView).apply {
                // A field the user is editing keeps its text unless restoreFocus asks for it to be
                // replaced. The collapsed label is always updated.
                if (!hasFocus() || restoreFocus) setText(h)
            }
            (quaternary as TextView).text = h
        }
    }

    /**
     * Clicks on the collapsed row and on the progress bar both arrive here and are forwarded to
     * the text field.
     */
    override fun onClick(v: View) {
        (binding.senary as TextFieldView).apply {
            performClick()
            requestFocus()
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int,
                                previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Focus that lands on this view is handed on to the text field.
        if (gainFocus) onClick(this)
    }

    fun setTint(green: Boolean) {
        if (green) {
            (binding.senary as TextFieldView).editText.setTextColor(greenColor)
            (binding.quaternary as TextView).setTextColor(greenColor)
            // The background is loaded through a ContextThemeWrapper with R.style.timer_accent, so
            // the same drawable resolves its theme attributes in the accent style.
            binding.senary.background = ContextThemeWrapper(context, R.style.timer_accent)
                .getDrawable(R.drawable.ic_bg_timer)
            (binding.tertiary as View).setBackgroundResource(R.drawable.ic_timer_tip_accent)
            (binding.secondary as View).setBackgroundResource(R.drawable.ic_timer_tip_accent)
        } else {
            (binding.senary as TextFieldView).editText.setTextColor(normalColor)
            (binding.quaternary as TextView).setTextColor(normalColor)
            binding.senary.background = context.getDrawable(R.drawable.ic_bg_timer)
            (binding.tertiary as View).setBackgroundResource(R.drawable.ic_timer_tip_normal)
            (binding.secondary as View).setBackgroundResource(R.drawable.ic_timer_tip_normal)
        }
    }
}
