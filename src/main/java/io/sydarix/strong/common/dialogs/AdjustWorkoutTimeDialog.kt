/*
 * Lets the user view and edit a workout's start and end times, with a switch for an automatic
 * timer that keeps the workout running with no end time. newInstance packs the values into the
 * fragment arguments, and onViewCreated reads them back; an end time of -1 checks the switch.
 * Picking a new time is left to the Callback owner, which receives the current value and must then
 * call startTimeChanged or endTimeChanged to update the fields. Confirming reports the switch
 * state and both times.
 */
package io.sydarix.strong.common.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window

import androidx.fragment.app.DialogFragment

import io.sydarix.strong.R
import io.sydarix.strong.databinding.DialogAdjustWorkoutTimeBinding
import io.sydarix.strong.util.ThemeUtil
import io.sydarix.strong.util.formatters.DurationFormatter
import io.sydarix.strong.util.helpers.DateHelper
import io.sydarix.strong.util.helpers.SharedPreferencesHelper

import java.util.Date

class AdjustWorkoutTimeDialog : DialogFragment() {

    interface Callback {
        fun onChangeStartTimeClicked(startTime: Long)
        fun onChangeEndTimeClicked(endTime: Long)
        fun onConfirmClicked(automaticTimer: Boolean, startTime: Long, endTime: Long)
    }

    private lateinit var binding: DialogAdjustWorkoutTimeBinding

    var callback: Callback? = null

    /**
     * -1 marks no time; both fields are overwritten from the arguments in onViewCreated.
     */
    var startTime: Long = -1
    var endTime: Long = -1

    var showAutomaticTimerSwitch = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAdjustWorkoutTimeBinding.inflate(inflater, container, false)
        // Requested before the view is returned so the dialog shows no title bar.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the dialog was created without arguments, for example without going through
        // newInstance.
        val arguments = requireArguments()
        startTime = arguments.getLong(KEY_START_TIME)
        endTime = arguments.getLong(KEY_END_TIME)
        showAutomaticTimerSwitch = arguments.getBoolean(KEY_SHOW_AUTOMATIC_TIMER_SWITCH)

        // Runs once, just before the first draw, and sets the description by the switch state,
        // replacing the visibility that is set further down from showAutomaticTimerSwitch.
        binding.descriptionField.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.descriptionField.viewTreeObserver.removeOnPreDrawListener(this)
                binding.descriptionField.visibility =
                    if (binding.automaticTimerSwitch.isChecked) View.VISIBLE else View.GONE
                return true
            }
        })

        binding.startTimeButton.text = DateHelper.getTimeString(context, Date(startTime))

        // The switch is checked only when the end time is the -1 marker.
        binding.automaticTimerSwitch.isChecked = endTime == -1L
        binding.automaticTimerSwitch.visibility =
            if (showAutomaticTimerSwitch) View.VISIBLE else View.GONE
        binding.textView12.visibility =
            if (showAutomaticTimerSwitch) View.VISIBLE else View.GONE
        binding.descriptionField.visibility =
            if (!showAutomaticTimerSwitch) View.GONE else View.VISIBLE

        // These run after the switch state is set because both of them read it.
        initEndTimeButton()
        initDurationField()

        binding.automaticTimerSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                endTime = Date().time
            }
            initDescriptionField()
            initEndTimeButton()
            initDurationField()
        }

        binding.startTimeButton.setOnClickListener {
            callback?.onChangeStartTimeClicked(startTime)
        }

        binding.endTimeButton.setOnClickListener {
            callback?.onChangeEndTimeClicked(endTime)
        }

        binding.negativeButton.setOnClickListener {
            dismiss()
        }

        binding.positiveButton.setOnClickListener {
            callback?.onConfirmClicked(binding.automaticTimerSwitch.isChecked, startTime, endTime)
            dismiss()
        }
    }

    private fun initDescriptionField() {
        binding.descriptionField.visibility =
            if (binding.automaticTimerSwitch.isChecked) View.VISIBLE else View.GONE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(
            requireContext(),
            SharedPreferencesHelper.getApplicationTheme(context).fragmentWideDialogTheme
        )
    }

    /**
     * Called by the callback owner after a start time is picked; like the other public setters it
     * needs the view to exist, because reading the lateinit binding earlier throws.
     */
    fun startTimeChanged(startTime: Long) {
        this.startTime = startTime
        binding.startTimeButton.text = DateHelper.getTimeString(context, Date(startTime))
        initDurationField()
    }

    fun endTimeChanged(endTime: Long) {
        this.endTime = endTime
        initEndTimeButton()
        initDurationField()
    }

    /**
     * Applies only while the timer is on, so updates pushed from outside never overwrite the fixed
     * duration of a stopped workout.
     */
    fun setDuration(duration: String) {
        if (binding.automaticTimerSwitch.isChecked) {
            binding.durationField.setText(duration)
        }
    }

    fun automaticTimerIsActive(): Boolean {
        return binding.automaticTimerSwitch.isChecked
    }

    private fun initDurationField() {
        if (binding.automaticTimerSwitch.isChecked) {
            val currentTime = Date().time
            // Each time is truncated to whole seconds before subtracting: a start of 10:00:00.900
            // and a current time of 10:05:30.100 give 330 seconds, shown as 05:30.
            val stopWatchSeconds = currentTime / 1000 - startTime / 1000
            binding.durationField.setText(DateUtils.formatElapsedTime(stopWatchSeconds))
            // Confirm stays disabled until the start is at least one second in the past.
            binding.positiveButton.isEnabled = stopWatchSeconds > 0
        } else {
            // For example, end - start = 5,400,000 ms gives 5400 seconds; an end at or before the
            // start gives 0 or less and disables confirm.
            val seconds = ((endTime - startTime) / 1000).toInt()
            binding.durationField.setText(
                DurationFormatter.elapsedTimeSeparatedByLetter(
                    context,
                    seconds
                )
            )
            binding.positiveButton.isEnabled = seconds > 0
        }
    }

    private fun initEndTimeButton() {
        // While the timer runs there is no end to pick, so the button is disabled and shows the
        // currently-active text in the background color instead of the primary color.
        binding.endTimeButton.isEnabled = !binding.automaticTimerSwitch.isChecked
        val colorId = ThemeUtil.resolveAttribute(
            requireContext(),
            if (binding.automaticTimerSwitch.isChecked) R.attr.colorOnBackground else R.attr.colorPrimary
        )
        binding.endTimeButton.setTextColor(colorId.data)
        binding.endTimeButton.text = if (binding.automaticTimerSwitch.isChecked)
            getString(R.string.log_workout__currently_active)
        else DateHelper.getTimeString(context, Date(endTime))
    }

    companion object {
        const val TAG = "AdjustWorkoutTimeDialog"

        /**
         * These keys are shared by newInstance and onViewCreated; if they ever differ, getLong
         * falls back to 0 and getBoolean to false.
         */
        val KEY_START_TIME = "keyStartTime"
        val KEY_END_TIME = "keyEndTime"
        val KEY_SHOW_AUTOMATIC_TIMER_SWITCH = "keyShowAutomaticTimerSwitch"

        /**
         * The values travel as fragment arguments, which the framework keeps if it recreates the
         * fragment; the public fields and the callback are not kept.
         */
        fun newInstance(startTime: Long, endTime: Long, showAutomaticTimerSwitch: Boolean): AdjustWorkoutTimeDialog {
            val fragment = AdjustWorkoutTimeDialog()
            val arguments = Bundle()
            arguments.putLong(KEY_START_TIME, startTime)
            arguments.putLong(KEY_END_TIME, endTime)
            arguments.putBoolean(KEY_SHOW_AUTOMATIC_TIMER_SWITCH, showAutomaticTimerSwitch)
            fragment.arguments = arguments
            return fragment
        }
    }


}
