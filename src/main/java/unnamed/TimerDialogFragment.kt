/*
 * Shows a dialog for editing a timed span: it reads a start time, an end time and a switch flag
 * from its arguments, shows them, and keeps a live or fixed duration on screen. An end time of -1
 * means the timer is still running, and the running switch, the end-time picker and refreshTimer
 * all read or write that state. Saving hands both times to host and closes the dialog.
 */
package unnamed

import android.app.Dialog
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import io.sydarix.strong.R
import io.sydarix.strong.util.formatters.DurationFormatter
import java.util.Date

class TimerDialogFragment : BaseDialogFragment() {

    lateinit var binding: FragmentTimerBinding
    /**
     * Receives onSave(startTime, endTime), where endTime is -1 while the timer runs.
     */
    @JvmField var host: TimerDialogCallback? = null

    @JvmField var startTime: Long = -1
    @JvmField var endTime: Long = -1

    private var showAutomaticSwitch = true

    override fun onCreateDialog(): Dialog {
        val theme = CommonUtils.getAppTheme(requireActivity())
        return Dialog(requireContext(), theme.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_timer, container, false)
        binding = FragmentTimerBinding.bind(view)
        // Removes the dialog's title bar so only the inflated layout shows.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onViewCreated(view: View) {
        // Missing keys read as 0 and false, the Bundle defaults.
        startTime = requireArguments().getLong(STATE_START_TIME)
        endTime = requireArguments().getLong(STATE_END_TIME)
        showAutomaticSwitch = requireArguments().getBoolean(STATE_SHOW_AUTOMATIC_TIMER_SWITCH)

        binding.startTime.text = AppUtils3.formatRelativeDate(requireActivity(), Date(startTime))
        // The switch starts on exactly when no end time was given.
        binding.switchRunning.isChecked = endTime == -1L

        binding.automatic.isVisible = endTime == -1L

        binding.switchRunning.isVisible = showAutomaticSwitch
        binding.automaticTextView.isVisible = showAutomaticSwitch
        binding.automatic.isVisible = showAutomaticSwitch

        // Both run once so the views match the loaded times before any listener fires.
        updateEndTimeView()
        refreshTimer()

        // Turning the switch off stamps the current time as the end, and turning it on restores
        // the -1 marker; both views are then redrawn.
        binding.switchRunning.setOnCheckedChangeListener { _, isChecked ->
            endTime = if (isChecked) -1 else System.currentTimeMillis()

            updateEndTimeView()
            refreshTimer()
        }

        binding.startTime.setOnClickListener {
            val dialog = TimePickerDialogFragment().apply { arguments = bundleOf("KEY_TIME" to startTime) }
            // Both pickers share the KEY_TIME result key, and registering here replaces the
            // previous listener, so a result goes to the field whose picker was opened last.
            childFragmentManager.setFragmentResultListener("KEY_TIME", this) { _, result -> startTime = result.getLong("KEY_TIME"); updateEndTimeView(); refreshTimer() }
            dialog.show(childFragmentManager, "TimePickerDialogFragment")
        }

        binding.endTime.setOnClickListener {
            val dialog = TimePickerDialogFragment().apply { arguments = bundleOf("KEY_TIME" to endTime) }
            childFragmentManager.setFragmentResultListener("KEY_TIME", this) { _, result -> endTime = result.getLong("KEY_TIME"); updateEndTimeView(); refreshTimer() }
            dialog.show(childFragmentManager, "TimePickerDialogFragment")
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.save.setOnClickListener {
            // If host is null, the dialog just closes.
            host?.onSave(startTime, endTime)
            dismiss()
        }
    }

    /**
     * While running, disables and greys the end-time view and shows a fixed string there;
     * otherwise it shows the formatted end time.
     */
    fun updateEndTimeView() {
        val isRunning = binding.switchRunning.isChecked
        binding.endTime.isEnabled = !isRunning
        val colorResId = if (isRunning) R.attr.disabledTextColor else R.attr.primaryFont
        val colorStateList = AppUtils.resolveThemeAttribute(requireContext().theme, colorResId)
        binding.endTime.setTextColor(colorStateList.data)
        binding.endTime.text = if (isRunning) getString(R.string.res_variable_random_language_5956) else AppUtils3.formatRelativeDate(requireActivity(), Date(endTime))
    }

    // A single instance, so removeCallbacks can cancel the pending tick.
    private val tickRunnable = Runnable {
        refreshTimer()
    }

    /**
     * Each call first cancels any pending tick, so this runnable is queued at most once.
     */
    fun refreshTimer() {
        binding.running.removeCallbacks(tickRunnable)

        if (binding.switchRunning.isChecked) {
            // For example, 2,300 ms elapsed shows 00:02 and schedules the next tick 700 ms later.
            val elapsedTime = System.currentTimeMillis() - startTime
            binding.running.text = DateUtils.formatElapsedTime(elapsedTime / 1000)
            binding.save.isEnabled = elapsedTime > 0
            // Next tick lands on the following full second.
            binding.running.postDelayed(tickRunnable, 1000 - (elapsedTime % 1000))
        } else {
            // The difference is divided to whole seconds before it is narrowed to Int.
            val seconds = ((endTime - startTime) / 1000).toInt()
            binding.running.text = DurationFormatter.stringFromSeconds(seconds)
            // A span under one second, or an end before the start, gives seconds <= 0 and disables
            // saving; 90,500 ms gives 90.
            binding.save.isEnabled = seconds > 0
        }
    }

    companion object {

        private const val STATE_START_TIME = "keyStartTime"
        private const val STATE_END_TIME = "keyEndTime"
        private const val STATE_SHOW_AUTOMATIC_TIMER_SWITCH = "keyShowAutomaticTimerSwitch"
    }
}
