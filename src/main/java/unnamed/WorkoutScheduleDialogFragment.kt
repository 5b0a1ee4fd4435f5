/*
 * Dialog that schedules workouts from a template: it injects repositories into its own fields,
 * then inflates and checks the layout. It starts the start and end times at 10:00 and 11:00 today
 * and loads the reminder from preferences. It sends its five buttons to ScheduleClickListener and
 * embeds a multi-select CalendarFragment as a child. Call order matters: onAttach injects,
 * onCreateView builds the binding, and onViewCreated uses that binding and requires a template id
 * argument.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import unnamed.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import io.sydarix.strong.R
import java.util.Calendar

class WorkoutScheduleDialogFragment : DialogFragment(), GeneratedComponentManager<Any> {

    /**
     * Created lazily by ensureWrappedContext and handed out by getContext.
     */
    var wrappedContext: ContextWrapper? = null
    /**
     * Read once when the wrapper is made; when false, getContext returns null after the base
     * context is gone.
     */
    var contextFixDisabled = false

    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    /**
     * Both onAttach overloads call injectDependencies, and this flag keeps the injection to a
     * single run.
     */
    var injected = false

    /**
     * Built along with the fragment in MULTIPLE selection mode; it is added as a child only in
     * onViewCreated.
     */
    val calendarFragment =  CalendarFragment().apply {
        arguments = Bundle().apply {
            putSerializable("KEY_SELECT_TYPE", SelectionMode.MULTIPLE)
        }
    }

    /**
     * Both start at the current date and time; onCreateView overwrites only hour and minute, so
     * seconds and milliseconds keep their creation-time values.
     */
    val startTime = Calendar.getInstance()
    val endTime = Calendar.getInstance()
    /**
     * null means no reminder; otherwise the number of minutes before the start.
     */
    var reminderMinutes: Int? = null

    lateinit var templateRepository: UserRepository

    lateinit var viewModelFactory: WorkoutRepository

    var templateId: String? = null
    lateinit var binding : WorkoutScheduleBinding


    /**
     * 0 gives the at-start text. Whole hours use the hours plural, e.g. 120 gives 120 % 60 == 0
     * and hours = 2. Other values such as 45 use the minutes plural.
     */
    fun getReminderText(minutes: Int?): String {
        return when (minutes) {
            null -> getString(R.string.schedule_dialog_no_reminder)
            0 -> getString(R.string.schedule_dialog_at_start)
            else -> {
                if (minutes % 60 == 0) {
                    val hours = minutes / 60
                    getString(R.string.schedule_dialog_reminder_text, resources.getQuantityString(R.plurals.hours, hours, hours))
                } else {
                    getString(R.string.schedule_dialog_reminder_text, resources.getQuantityString(R.plurals.minutes, minutes, minutes))
                }
            }
        }
    }

    fun setButtonTime(button: MaterialButton, calendar: Calendar) {
        button.text = AppUtils3.formatRelativeDate(requireContext() , calendar.time)
    }

    // Wraps the fragment context once, so that views inflated here get the fragment's component.
    fun ensureWrappedContext() {
        if (wrappedContext == null) {
            wrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun injectDependencies() {
        if (!injected) {
            injected = true
            // Reaches the singleton component through the fragment component and pulls both
            // repositories from it.
            val singletonComponent =
                ((generatedComponent() as WorkoutScheduleDialogFragmentInjector) as FragmentComponentImpl).singletonComponent
            templateRepository = singletonComponent.userRepositoryProvider.get() as UserRepository
            viewModelFactory = singletonComponent.workoutRepository()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), ThemeSettings.getAppTheme(requireContext()).dialogTheme)
    }

    override fun getContext(): Context? {
        // With the base context gone and the fix active, null is returned. Otherwise the cached
        // wrapper is returned, created first if needed.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        ensureWrappedContext()
        return wrappedContext
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val current = wrappedContext
        // A later attach must come from the same activity the existing wrapper was built on,
        // because that wrapper and the injected fields belong to the first attach.
        Preconditions.checkState(
            current == null || FragmentComponentManager.findActivity(current) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureWrappedContext()
        injectDependencies()
    }

    /**
     * Repeats the same setup as the Activity overload; the null check and the injected flag make
     * the second call a no-op.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureWrappedContext()
        injectDependencies()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_workout_schedule, container, false)
        // Tracks the view being checked, so that on failure it names the first missing view; for
        // example, an absent end_time_button leaves it at R.id.end_time_button.
        var missingId = R.id.divider_2
        val firstView = ViewBindings.findChildViewById<View>(view, R.id.divider_2)
        if (firstView != null) {
            missingId = R.id.fragment_container_calendar
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragment_container_calendar) != null) {
                val layout = view as ConstraintLayout
                missingId = R.id.dialog_workout_schedule_text_view
                if (ViewBindings.findChildViewById<TextView>(view, R.id.dialog_workout_schedule_text_view) != null) {
                    missingId = R.id.end_time_button
                    val endTimeButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.end_time_button)
                    if (endTimeButton != null) {
                        missingId = R.id.dialog_workout_schedule_text_view_2
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.dialog_workout_schedule_text_view_2) != null) {
                            missingId = R.id.negative_button
                            val cancelButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.negative_button)
                            if (cancelButton != null) {
                                missingId = R.id.positive_button
                                val saveButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.positive_button)
                                if (saveButton != null) {
                                    missingId = R.id.reminder_button
                                    val reminderButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.reminder_button)
                                    if (reminderButton != null) {
                                        missingId = R.id.dialog_workout_schedule_text_view_3
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.dialog_workout_schedule_text_view_3) != null) {
                                            missingId = R.id.start_time_button
                                            val startTimeButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.start_time_button)
                                            if (startTimeButton != null) {
                                                missingId = R.id.title_view_2
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.title_view_2) != null) {
                                                    missingId = R.id.title_3
                                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.title_3) != null) {
                                                        // Only some views are stored; the text views are
                                                        // checked for presence and then left out.
                                                        binding = WorkoutScheduleBinding(
                                                            layout, firstView, endTimeButton, cancelButton,
                                                            saveButton, reminderButton, startTimeButton, 7.toByte()
                                                        )
                                                        // Must run before the dialog content is set; the
                                                        // dialog exists here because onCreateDialog runs
                                                        // before onCreateView.
                                                        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                                        // A value that was never stored reads as -2, becomes
                                                        // null, then defaults to 30. A stored -1 means no
                                                        // reminder, and any other stored value is kept, e.g.
                                                        // 45 stays 45.
                                                        reminderMinutes = ContextUtils.getPreferences(requireContext()).getInt("REMINDER_MINUTES_BEFORE", -2)
                                                            .takeIf { it != -2 }
                                                            .let {
                                                                when (it) {
                                                                    -1 -> null
                                                                    else -> it ?: 30
                                                                }
                                                            }

                                                        // The default window is one hour, 10:00 to 11:00, on
                                                        // the creation date.
                                                        startTime.set(Calendar.HOUR_OF_DAY, 10)
                                                        startTime.set(Calendar.MINUTE, 0)

                                                        endTime.set(Calendar.HOUR_OF_DAY, 11)
                                                        endTime.set(Calendar.MINUTE, 0)

                                                        (binding.startTimeButton as MaterialButton).setOnClickListener(ScheduleClickListener(this, 0.toByte()))
                                                        (binding.endTimeButton as MaterialButton).setOnClickListener(ScheduleClickListener(this, 1.toByte()))

                                                        // Labels show the defaults. All five buttons share
                                                        // ScheduleClickListener, told apart by code: 0
                                                        // start, 1 end, 2 reminder, 3 cancel, 4 save.
                                                        setButtonTime(binding.startTimeButton as MaterialButton, startTime)
                                                        setButtonTime(binding.endTimeButton as MaterialButton, endTime)
                                                        (binding.reminderButton as MaterialButton).text = getReminderText(reminderMinutes)
                                                        (binding.reminderButton as MaterialButton).setOnClickListener(ScheduleClickListener(this, 2.toByte()))
                                                        (binding.cancelButton as MaterialButton).setOnClickListener(ScheduleClickListener(this, 3.toByte()))
                                                        (binding.saveButton as MaterialButton).setOnClickListener(ScheduleClickListener(this, 4.toByte()))

                                                        return binding.root as ConstraintLayout
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is absent; the missing id is reported and no view is
        // returned.
        io.sentry.m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Double-checked locking, so only one FragmentComponentManager is created even under
     * concurrent calls.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated with this inflater get a context that carries the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onResume() {
        super.onResume()
        // Full screen width and 90% of the height, e.g. 1080x2400 gives 1080x2160.
        dialog?.window?.setLayout(
            resources.displayMetrics.widthPixels,
            (resources.displayMetrics.heightPixels * 0.9).toInt()
        )
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The container comes from the layout checked in onCreateView, so this must run after that
        // view exists; commit applies the add asynchronously.
        val fragmentTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
            .add(R.id.fragment_container_calendar, calendarFragment, "CalendarFragment")

        fragmentTransaction.commit()

        // With a template id, save starts disabled and calendar callbacks go through TaggedHolder.
        // Without an id, Errors.fail is called.
        requireArguments().getString("KEY_TEMPLATE_ID")?.let {
            templateId = it
            (binding.saveButton as MaterialButton).isEnabled = false
            calendarFragment.listener = TaggedHolder(this, 24.toByte())
        } ?: run {
            Errors.fail("There has to be a templateId to schedule workouts")
        }
    }

    companion object {
        /**
         * Each entry is rendered by getReminderText: null gives no reminder, 0 gives at start, 120
         * gives 2 hours, and the rest give minutes.
         */
        @JvmField
        val REMINDER_MINUTES_OPTIONS = listOf(null, 0, 10, 30, 45, 60, 120 )
    }
}
