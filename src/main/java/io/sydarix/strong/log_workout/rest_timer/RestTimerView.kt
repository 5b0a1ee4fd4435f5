/*
 * Shows a rest-timer panel in one of three modes: a running countdown with skip and ± buttons,
 * four shortcut durations, or a picker for a new duration. Clicks go to the OnInteractionListener
 * callback, while the view itself only swaps which controls are visible and animates showing and
 * hiding. The shortcut durations come from SharedPreferencesHelper when the view is constructed.
 * The increment passed to the show methods or setIncrementValue labels the ± buttons and goes with
 * every custom-timer callback.
 */
package io.sydarix.strong.log_workout.rest_timer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import io.sydarix.strong.R
import io.sydarix.strong.databinding.RestTimerBinding
import io.sydarix.strong.util.ThemeUtil
import io.sydarix.strong.util.formatters.DurationFormatter
import io.sydarix.strong.util.helpers.SharedPreferencesHelper

class RestTimerView : RelativeLayout {

    /**
     * Inflating with this as parent attaches the layout as children. This initializer runs before
     * each constructor body, so the binding is ready for initButtons.
     */
    val binding = RestTimerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * While null, clicks only change this view's own controls.
     */
    var callback: OnInteractionListener? = null

    /**
     * Used in button labels, callbacks and the decrease check until a show method or
     * setIncrementValue replaces it.
     */
    private var incrementValue: Int = 10
    /**
     * Indexes 0 to 3 are read, so the stored list must hold at least four durations.
     */
    private var customTimers: IntArray

    /**
     * All three constructors run the same steps; a change must go into each. customTimers must be
     * assigned before initButtons and initCustomTimerPicker, since both read it.
     */
    constructor(context: Context) : super(context) {
        customTimers = SharedPreferencesHelper.getLastCustomTimerDurations(context)
        initButtons()
        initCustomTimerPicker()
        // Progress starts empty, at 0 of a maximum of 1.
        binding.circularProgress.setProgress(0f)
        binding.circularProgress.setMax(1)
        setBackgroundColor(ThemeUtil.resolveAttribute(context, R.attr.colorSurface).data)
        // Background clicks reach callback.onClickListener; clicks on the buttons inside are
        // handled by their own listeners.
        setOnClickListener {
            callback?.onClickListener()
        }
    }

    /**
     * Same setup as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        customTimers = SharedPreferencesHelper.getLastCustomTimerDurations(context)
        initButtons()
        initCustomTimerPicker()
        binding.circularProgress.setProgress(0f)
        binding.circularProgress.setMax(1)
        setBackgroundColor(ThemeUtil.resolveAttribute(context, R.attr.colorSurface).data)
        setOnClickListener {
            callback?.onClickListener()
        }
    }

    /**
     * Same setup as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        customTimers = SharedPreferencesHelper.getLastCustomTimerDurations(context)
        initButtons()
        initCustomTimerPicker()
        binding.circularProgress.setProgress(0f)
        binding.circularProgress.setMax(1)
        setBackgroundColor(ThemeUtil.resolveAttribute(context, R.attr.colorSurface).data)
        setOnClickListener {
            callback?.onClickListener()
        }
    }

    interface OnInteractionListener {
        fun onIncreaseTimerClicked()
        fun onDecreaseTimerClicked()
        fun onSkipTimerClicked()
        fun onClickListener()
        fun onCustomTimerChosen(duration: Int, incrementValue: Int)
    }

    /**
     * Switches to the running mode, writes the increment into both button labels, and reveals the
     * panel if it is hidden.
     */
    fun showRestTimer(incrementValue: Int) {
        this.incrementValue = incrementValue
        onStateChanged(State.RUNNING)
        binding.increaseTimerButton.text = context.getString(
            R.string.rest_timer__increment_button_text, incrementValue
        )
        binding.decreaseTimerButton.text = context.getString(
            R.string.rest_timer__decrement_button_text, incrementValue
        )
        // A panel that is already visible is not animated again.
        if (visibility != View.VISIBLE) reveal()
    }

    /**
     * Clears progress and labels the four shortcuts with the durations loaded at construction.
     */
    fun showCustomRestTimer(incrementValue: Int) {
        this.incrementValue = incrementValue
        onStateChanged(State.CHOOSING_DEFAULT)
        binding.circularProgress.clear()
        binding.timer1.text = DurationFormatter.stringFromSeconds(customTimers[0])
        binding.timer2.text = DurationFormatter.stringFromSeconds(customTimers[1])
        binding.timer3.text = DurationFormatter.stringFromSeconds(customTimers[2])
        binding.timer4.text = DurationFormatter.stringFromSeconds(customTimers[3])
        if (visibility != View.VISIBLE) reveal()
    }

    /**
     * Reached only from the create button.
     */
    private fun showCustomRestTimerPicker() {
        onStateChanged(State.CREATING_CUSTOM)
        if (visibility != View.VISIBLE) reveal()
    }

    /**
     * Every tick forces the running mode, so a tick that arrives while the user is choosing
     * switches the panel back.
     */
    fun updateProgress(elapsedSeconds: Int, elapsedTimeText: String) {
        onStateChanged(State.RUNNING)
        binding.circularProgress.updateProgress(elapsedSeconds, elapsedTimeText)
    }

    fun setIncrementValue(incrementValue: Int) {
        this.incrementValue = incrementValue
    }

    fun setDuration(duration: Int) {
        binding.circularProgress.setDuration(duration)
    }

    /**
     * Wires every button once; clicks only act on callback at the moment they happen.
     */
    private fun initButtons() {
        binding.skipTimerButton.setOnClickListener {
            callback?.onSkipTimerClicked()
            // Progress is cleared after the callback has been told.
            binding.circularProgress.clear()
        }

        binding.increaseTimerButton.setOnClickListener {
            callback?.onIncreaseTimerClicked()
        }

        binding.decreaseTimerButton.setOnClickListener {
            callback?.onDecreaseTimerClicked()
        }

        // Each shortcut captures its duration here, so later changes to customTimers do not reach
        // these listeners.
        setupTimerViewListener(binding.timer1, customTimers[0])
        setupTimerViewListener(binding.timer2, customTimers[1])
        setupTimerViewListener(binding.timer3, customTimers[2])
        setupTimerViewListener(binding.timer4, customTimers[3])

        binding.createCustomTimerButton.setOnClickListener {
            showCustomRestTimerPicker()
        }

        // Picker values count five-second steps: value 18 gives 90 seconds. The duration is saved
        // to preferences, sent to the callback, and the panel then switches to the running mode.
        binding.startCustomTimerButton.setOnClickListener {
            SharedPreferencesHelper.addToLastCustomTimerDurations(
                context, binding.customTimerPicker.value * 5
            )
            callback?.onCustomTimerChosen(binding.customTimerPicker.value * 5, incrementValue)
            showRestTimer(incrementValue)
        }
    }

    /**
     * The range 1 to 120 covers 5 to 600 seconds. The starting value uses integer division: 92
     * seconds gives step 18, which is 90 seconds.
     */
    private fun initCustomTimerPicker() {
        binding.customTimerPicker.minValue = 1
        binding.customTimerPicker.maxValue = 120
        binding.customTimerPicker.wheelItemCount = 5
        // Picker values are steps of five seconds
        binding.customTimerPicker.value = customTimers[0] / 5
        // The wheel shows seconds, not step numbers.
        binding.customTimerPicker.setFormatter { value ->
            DurationFormatter.stringFromSeconds(value * 5)
        }
    }

    /**
     * Starting a shortcut uses the same callback and mode change as the picker's start button.
     */
    private fun setupTimerViewListener(view: View, timer: Int) {
        view.setOnClickListener {
            callback?.onCustomTimerChosen(timer, incrementValue)
            showRestTimer(incrementValue)
        }
    }

    /**
     * Starts fully transparent and shifted down by 4% of the height, for example 20 px for a 500
     * px panel. It then fades and slides into place over 175 ms.
     */
    private fun reveal() {
        alpha = 0f
        translationY = 0.04f * height
        visibility = View.VISIBLE
        animate().alphaBy(1f).translationY(0f).setDuration(175)
            .setInterpolator(FastOutSlowInInterpolator()).start()
    }

    /**
     * alphaBy(-1f) takes a fully opaque panel to 0. The panel becomes GONE only once the animation
     * ends.
     */
    fun hide() {
        animate()
            .alphaBy(-1f)
            .translationY(0.04f * height)
            .setDuration(175)
            .setInterpolator(FastOutSlowInInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // animate() returns the same animator every time, so the listener is removed
                    // here; otherwise the next reveal would end by hiding the panel.
                    animate().setListener(null)
                    visibility = View.GONE
                }
            }).start()
    }

    /**
     * RUNNING shows the countdown controls, CHOOSING_DEFAULT the four shortcuts, and
     * CREATING_CUSTOM the picker.
     */
    enum class State {
        RUNNING, CHOOSING_DEFAULT, CREATING_CUSTOM
    }

    /**
     * Each branch sets all five control groups and the description, so the result never depends on
     * the previous state.
     */
    private fun onStateChanged(state: State) {
        when (state) {
            State.RUNNING -> {
                binding.createCustomTimerButton.visibility = View.GONE
                binding.customRestTimerButtons.visibility = View.GONE
                binding.startCustomTimerButton.visibility = View.GONE
                binding.customTimerPicker.visibility = View.GONE
                binding.restTimerButtons.visibility = View.VISIBLE
                binding.descriptionTextField.text =
                    context.getString(R.string.rest_timer__description)
            }
            State.CHOOSING_DEFAULT -> {
                binding.restTimerButtons.visibility = View.GONE
                binding.startCustomTimerButton.visibility = View.GONE
                binding.customTimerPicker.visibility = View.GONE
                binding.createCustomTimerButton.visibility = View.VISIBLE
                binding.customRestTimerButtons.visibility = View.VISIBLE
                binding.descriptionTextField.text =
                    context.getString(R.string.rest_timer__creator_description)
            }
            State.CREATING_CUSTOM -> {
                binding.restTimerButtons.visibility = View.GONE
                binding.createCustomTimerButton.visibility = View.GONE
                binding.customRestTimerButtons.visibility = View.GONE
                binding.startCustomTimerButton.visibility = View.VISIBLE
                binding.customTimerPicker.visibility = View.VISIBLE
                binding.descriptionTextField.text =
                    context.getString(R.string.rest_timer__creator_description)
            }
        }
    }

    /**
     * Uses the view's context; the OK button simply dismisses the dialog.
     */
    fun showHelpDialog() {
        MaterialAlertDialogBuilder(context).apply {
            setTitle(R.string.rest_timer__help_dialog__title)
            setMessage(R.string.rest_timer__help_dialog__content)
            setPositiveButton(R.string.all__ok, null)
            setCancelable(true)
        }.run { show() }
    }

    /**
     * Passes both timestamps to the progress view, then re-checks the decrease button.
     */
    fun setStartEndMillis(startMillis: Long, endMillis: Long) {
        binding.circularProgress.setStartMillis(startMillis)
        binding.circularProgress.setEndMillis(endMillis)
        // Enabled only while more than one increment remains. With an increment of 10, the button
        // is on at 10.5 s left and off at exactly 10 s.
        binding.decreaseTimerButton.isEnabled =
            incrementValue * 1000 + System.currentTimeMillis() < endMillis
    }
}
