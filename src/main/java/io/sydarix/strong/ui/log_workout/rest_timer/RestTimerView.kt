/*
 * Shows the rest-timer panel in one of three RestTimerState layouts: four preset durations, a
 * running timer with skip and plus/minus controls, or a wheel picker for a custom duration. Clicks
 * on the panel and all its buttons go to the single onClick. It forwards timer actions to the
 * LogWorkoutFragment in callback, then sets state and calls updateViewsForState to swap which
 * groups are visible. The view binding is built by hand from child ids after the layout is
 * inflated. show fades and slides the panel in, and saving a custom duration also stores the four
 * most recent custom durations in app preferences.
 */
package io.sydarix.strong.ui.log_workout.rest_timer

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.shawnlin.numberpicker.NumberPicker
import io.sentry.m
import io.sydarix.strong.R
import unnamed.AppHelpers2
import unnamed.AppUtils
import unnamed.CommonUtils
import unnamed.EasingInterpolator
import unnamed.LogWorkoutFragment
import unnamed.PickerFormatter
import unnamed.RestTimerState
import unnamed.RestTimerViewBinding
import unnamed.StringUtils

class RestTimerView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs), View.OnClickListener {
    /**
     * Setting this alone doesn't refresh anything; visibility changes only when
     * updateViewsForState runs afterwards.
     */
    var state: RestTimerState
        set
    /**
     * When null, clicks still update this view but no timer is started, skipped or adjusted.
     */
    var callback: LogWorkoutFragment? = null
    /**
     * Seconds shown on the plus and minus labels; the preset and custom handlers pass the current
     * value back to startTimer, so it stays 10 unless startTimer is called elsewhere with another
     * value.
     */
    var incrementValue: Int
    /**
     * show() clears this and replays the fade-in even when the panel is already visible; nothing
     * in this class sets it to true.
     */
    var dismissed = false
    val binding: RestTimerViewBinding

    init {
        // Inflation must come before createBinding, which looks the children up inside this view.
        LayoutInflater.from(context).inflate(R.layout.rest_timer_view, this)
        binding = createBinding()
        incrementValue = 10
        state = RestTimerState.CHOOSING_DEFAULT
        (binding.skipButton as MaterialButton).setOnClickListener(this)
        (binding.plusButton as MaterialButton).setOnClickListener(this)
        (binding.minusButton as MaterialButton).setOnClickListener(this)
        (binding.timerButton1 as MaterialButton).setOnClickListener(this)
        (binding.timerButton2 as MaterialButton).setOnClickListener(this)
        (binding.timerButton3 as MaterialButton).setOnClickListener(this)
        (binding.timerButton4 as MaterialButton).setOnClickListener(this)
        (binding.customTimerButton as MaterialButton).setOnClickListener(this)
        (binding.saveCustomButton as MaterialButton).setOnClickListener(this)
        (binding.durationPicker as NumberPicker).setMinValue(1)
        // The picker counts in 5-second steps, so 1..120 covers 5 to 600 seconds and the start
        // value 24 is 120 seconds.
        binding.durationPicker.setMaxValue(120)
        binding.durationPicker.setWheelItemCount(5)
        binding.durationPicker.value = 24
        binding.durationPicker.setFormatter(PickerFormatter(15.toByte()))
        (binding.progressBar as CircleProgressBar).setProgress(0f)
        binding.progressBar.setMax(1)
        setBackgroundColor(AppUtils.getThemeAttribute(getContext(), R.attr.colorSurface).data)
        // Clicks on the panel background reach onClick as binding.root, which is this view.
        setOnClickListener(this)
    }

    private fun createBinding(): RestTimerViewBinding {
        // Holds the id of the view looked up last, for the error message
        var viewId = R.id.circularProgress
        // Each lookup sets viewId first and leaves run via return@run if the child is missing, so
        // after the block viewId names the missing view; the return inside run leaves
        // createBinding itself once all fourteen are found.
        run {
            val progressBar = ViewBindings.findChildViewById<View>(this, viewId) as CircleProgressBar? ?: return@run
            viewId = R.id.create_custom_timer_button
            val customTimerButton = ViewBindings.findChildViewById<View>(this, viewId) as MaterialButton? ?: return@run
            viewId = R.id.custom_rest_timer_buttons
            val runningControls = ViewBindings.findChildViewById<View>(this, viewId) as LinearLayout? ?: return@run
            viewId = R.id.custom_timer_picker
            val durationPicker = ViewBindings.findChildViewById<View>(this, viewId) as NumberPicker? ?: return@run
            viewId = R.id.decrease_timer_button
            val minusButton = ViewBindings.findChildViewById<View>(this, viewId) as MaterialButton? ?: return@run
            viewId = R.id.description_text_field
            val titleText = ViewBindings.findChildViewById<View>(this, viewId) as TextView? ?: return@run
            viewId = R.id.increase_timer_button
            val plusButton = ViewBindings.findChildViewById<View>(this, viewId) as MaterialButton? ?: return@run
            viewId = R.id.rest_timer_buttons
            val defaultTimersLayout = ViewBindings.findChildViewById<View>(this, viewId) as LinearLayout? ?: return@run
            viewId = R.id.skip_timer_button
            val skipButton = ViewBindings.findChildViewById<View>(this, viewId) as MaterialButton? ?: return@run
            viewId = R.id.start_custom_timer_button
            val saveCustomButton = ViewBindings.findChildViewById<View>(this, viewId) as MaterialButton? ?: return@run
            viewId = R.id.timer_1
            val timerButton1 = ViewBindings.findChildViewById<View>(this, viewId) as MaterialButton? ?: return@run
            viewId = R.id.timer_2
            val timerButton2 = ViewBindings.findChildViewById<View>(this, viewId) as MaterialButton? ?: return@run
            viewId = R.id.timer_3
            val timerButton3 = ViewBindings.findChildViewById<View>(this, viewId) as MaterialButton? ?: return@run
            viewId = R.id.timer_4
            val timerButton4 = ViewBindings.findChildViewById<View>(this, viewId) as MaterialButton? ?: return@run
            return RestTimerViewBinding(
                this,
                progressBar,
                customTimerButton,
                runningControls,
                durationPicker,
                minusButton,
                titleText,
                plusButton,
                defaultTimersLayout,
                skipButton,
                saveCustomButton,
                timerButton1,
                timerButton2,
                timerButton3,
                timerButton4
            )
        }
        // Reached only when a lookup failed; the message carries the resource name of viewId, and
        // the NullPointerException ends construction.
        m.l("Missing required view with ID: ".plus(resources.getResourceName(viewId)))
        throw NullPointerException()
    }

    /**
     * Each state shows its own group and hides the rest; RUNNING and CREATING_CUSTOM share one
     * title string.
     */
    fun updateViewsForState() {
        when (state) {
            RestTimerState.CHOOSING_DEFAULT -> {
                (binding.customTimerButton as MaterialButton).visibility = View.GONE
                (binding.runningControls as LinearLayout).visibility = View.GONE
                (binding.saveCustomButton as MaterialButton).visibility = View.GONE
                (binding.durationPicker as NumberPicker).visibility = View.GONE
                (binding.defaultTimersLayout as LinearLayout).visibility = View.VISIBLE
                (binding.titleText as TextView).text = context.getString(R.string.standard_timers)
                return
            }
            RestTimerState.RUNNING -> {
                (binding.defaultTimersLayout as LinearLayout).visibility = View.GONE
                (binding.saveCustomButton as MaterialButton).visibility = View.GONE
                (binding.durationPicker as NumberPicker).visibility = View.GONE
                (binding.customTimerButton as MaterialButton).visibility = View.VISIBLE
                (binding.runningControls as LinearLayout).visibility = View.VISIBLE
                (binding.titleText as TextView).text = context.getString(R.string.custom_timer)
                return
            }
            RestTimerState.CREATING_CUSTOM -> {
                (binding.defaultTimersLayout as LinearLayout).visibility = View.GONE
                (binding.customTimerButton as MaterialButton).visibility = View.GONE
                (binding.runningControls as LinearLayout).visibility = View.GONE
                (binding.saveCustomButton as MaterialButton).visibility = View.VISIBLE
                (binding.durationPicker as NumberPicker).visibility = View.VISIBLE
                (binding.titleText as TextView).text = context.getString(R.string.custom_timer)
                return
            }
        }
    }

    fun show() {
        // Visibility 0 is View.VISIBLE. A hidden panel starts transparent and 4% of its height
        // lower, e.g. 20 px for a 500 px panel. A visible but dismissed one animates from its
        // current alpha and offset. A visible, not dismissed one is left alone.
        if (visibility != 0 || dismissed) {
            if (visibility != 0) {
                alpha = 0f
                translationY = height * 0.04f
                visibility = View.VISIBLE
            }
            dismissed = false
            animate().alpha(1f).
            translationY(0f).
            setDuration(175L).
            setInterpolator(EasingInterpolator(1.toByte())).
            start()
        }
    }

    /**
     * t sets both the labels and incrementValue; then the panel switches to RUNNING and is shown.
     */
    fun startTimer(t: Int) {
        incrementValue = t
        state = RestTimerState.RUNNING
        updateViewsForState()
        (binding.plusButton as MaterialButton).text = context.getString(R.string.plus_sign_seconds, t)
        (binding.minusButton as MaterialButton).text = context.getString(R.string.minus_sign_seconds, t)
        show()
    }

    override fun onClick(view: View) {
        val picker = binding.durationPicker as NumberPicker
        // Views are matched against the binding's children; a click on any other view does
        // nothing.
        if (view == binding.root) {
            callback?.let {
                it.showRestTimer()
            }
        } else if (view == (binding.skipButton as MaterialButton)) {
            // Skipping asks the view model to cancel, then clears the progress ring's times,
            // animation flag and texts here, so the ring is reset to empty.
            callback?.let {
                val fragment = it
                fragment.viewModel.cancelRestTimer()
                fragment.showRestTimer()
            }
            val circleProgressBar = binding.progressBar as CircleProgressBar
            circleProgressBar.endMillis = 0L
            circleProgressBar.startMillis = 0L
            circleProgressBar.animating = false
            circleProgressBar.setProgress(0f)
            circleProgressBar.setCountDownText("")
            circleProgressBar.setDurationText("")
        } else if (view == (binding.plusButton as MaterialButton)) {
            callback?.let {
                // The plus and minus buttons pass only a direction, +1 or -1, to adjustRestTimer.
                it.viewModel.adjustRestTimer(1)
            }
        } else if (view == (binding.minusButton as MaterialButton)) {
            callback?.let {
                it.viewModel.adjustRestTimer(-1)
            }
        } else if (view == (binding.customTimerButton as MaterialButton)) {
            state = RestTimerState.CREATING_CUSTOM
            updateViewsForState()
            show()
        } else if (view == (binding.saveCustomButton as MaterialButton)) {
            val context = context
            val durationSeconds: Int = picker.value * 5
            // durations must hold at least four entries, since the join below reads indexes 0 to
            // 3.
            val durations: IntArray = CommonUtils.getCustomTimerDurations(context)
            val position: Int = durations.indexOf(durationSeconds)
            // Moves the chosen duration to the front of the four remembered ones
            if (position != 0) {
                // If absent (-1), the first three slide right and the fourth is dropped, e.g.
                // [60,90,120,180] with 45 becomes [45,60,90,120]. If found at position p, the
                // first p slide right over it, e.g. 120 at 2 gives [120,60,90,180]. If already
                // first, nothing changes.
                if (position == -1) {
                    System.arraycopy(durations, 0, durations, 1, 3)
                } else {
                    System.arraycopy(durations, 0, durations, 1, position)
                }
                durations[0] = durationSeconds
            }
            // Joined with commas and no trailing comma, e.g. "45,60,90,120".
            val result: String = StringBuilder().apply {
                for (index in 0 until 4) {
                    append(durations[index])
                    if (index != 3) {
                        append(",")
                    }
                }
            }.toString()
            // The list is stored before the timer starts, so the next read of the custom durations
            // sees the new order.
            AppHelpers2.getAppPreferences(context).edit().
                putString("key_last_custom_timer_durations", result).
                apply()
            callback?.let {
                it.startRestTimer(picker.value * 5)
            }
            // Switches to RUNNING with the unchanged incrementValue.
            startTimer(incrementValue)
        } else if (view == (binding.timerButton1 as MaterialButton)) {
            callback?.let {
                // The preset duration comes from the button's own label, so the label must be a
                // plain number; if the parse yields null the !! throws.
                it.startRestTimer(StringUtils.toIntOrNull((view as TextView).text.toString())!!)
            }
            startTimer(incrementValue)
        } else if (view == (binding.timerButton2 as MaterialButton)) {
            callback?.let {
                it.startRestTimer(StringUtils.toIntOrNull((view as TextView).text.toString())!!)
            }
            startTimer(incrementValue)
        } else if (view == (binding.timerButton3 as MaterialButton)) {
            callback?.let {
                it.startRestTimer(StringUtils.toIntOrNull((view as TextView).text.toString())!!)
            }
            startTimer(incrementValue)
        } else if (view == (binding.timerButton4 as MaterialButton)) {
            callback?.let {
                it.startRestTimer(StringUtils.toIntOrNull((view as TextView).text.toString())!!)
            }
            startTimer(incrementValue)
        }
    }

    companion object {
        const val ZERO: Int = 0
    }
}
