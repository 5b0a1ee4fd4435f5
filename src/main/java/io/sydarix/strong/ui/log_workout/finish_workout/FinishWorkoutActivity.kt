/*
 * Loads a just-finished workout by the id in the intent and compares it with the routine it was
 * started from. It publishes the result as a FinishWorkoutState on the view model, with a subtitle
 * built from weekly goal progress and a prompt to save or update a routine. onCreate binds the
 * views by hand, reads the update-dialog preference and starts FinishWorkoutCollector on
 * lifecycleScope. It then does the one-time loading work through the view model's fields, and
 * skips that work when the view model already holds a workout. showUpdatePrompt turns the prompt
 * in that state into a dialog and then clears it, and onDialogResult turns the routine update
 * dialog's buttons into tasks on the view model scope.
 */
package io.sydarix.strong.ui.log_workout.finish_workout

import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.work.OneTimeWorkRequest

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView

import dagger.hilt.android.AndroidEntryPoint

import io.sentry.m
import io.sydarix.strong.R
import io.sydarix.strong.integrations.healthconnect.HealthConnectSyncWorker

import java.util.Calendar

import javax.inject.Inject

import kotlin.math.min
import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

import unnamed.ActivityInjector
import unnamed.ComponentManager
import unnamed.HasComponent
import unnamed.ViewModelFactories

import unnamed.ArchiveDialogFragment
import unnamed.ArchiveStatusPrompt
import unnamed.BaseActivity
import unnamed.BaseDialogFragment
import unnamed.CardBinding
import unnamed.ComponentHolder2
import unnamed.ConfirmDialogFragment2
import unnamed.CoroutineLauncher
import unnamed.ConfirmationPrompt
import unnamed.CalendarUtils
import unnamed.DateKeys
import unnamed.DialogCancelAction
import unnamed.DialogListener
import unnamed.DialogResultHandler
import unnamed.Exercise
import unnamed.ExerciseStatus
import unnamed.FinishSound
import unnamed.FinishWorkoutState
import unnamed.FinishWorkoutCollector
import unnamed.MenuTint
import unnamed.MissingWorkoutTask
import unnamed.PreDrawAction
import unnamed.ContextUtils
import unnamed.ReleaseOnCompletion
import unnamed.RoutineUpdateTask
import unnamed.SaveAsRoutineAction
import unnamed.SuspendTaskLambda
import unnamed.SyncScheduler
import unnamed.UpdatePrompt
import unnamed.WindowInsetsHandler
import unnamed.FinishWorkoutViewModel
import unnamed.GoalType
import unnamed.Workout
import unnamed.WorkoutRepository
import unnamed.WorkoutStore

/**
 * Screen shown after a workout has been finished. It plays the finish sound, shows the
 * weekly streak or the workout count and prompts to save the workout as a routine or to
 * update the routine it was started from.
 */
@AndroidEntryPoint
class FinishWorkoutActivity : BaseActivity(), DialogListener, HasComponent {
    // The part Hilt generates for an @AndroidEntryPoint activity: ActivityInjector (id 13) injects
    // it once, and its view models come from the component's factory.
    @JvmField
    var injected = false
    /**
     * Lazy, so the manager is created on the first call to generatedComponent and reused after
     * that.
     */
    private val componentManager by lazy { ComponentManager(this) }

    init {
        // Registered in init because the listener has to be in place before the context becomes
        // available, which happens inside super.onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 13))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory, so the viewModels() delegate below obtains FinishWorkoutViewModel
     * through it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Both fields live in the companion, so their values are shared by every instance of this
     * activity rather than held per screen.
     */
    companion object {
        // Tags of the dialogs that block showing another update prompt
        @JvmField
        val DIALOG_TAGS = listOf(
            "updateRoutineDialog",
            "updateRoutineDialogPrompt",
            "save_as_routine_dialog"
        )

        // The SHOW_UPDATE_ROUTINE_DIALOG preference, read when the screen is created.
        @JvmField
        var showUpdateRoutineDialog = true
    }

    @Inject
    lateinit var workoutDao: WorkoutRepository

    /**
     * A view model outlives configuration changes, which is why onCreate checks its workout before
     * loading again.
     */
    val viewModel: FinishWorkoutViewModel by viewModels()
    lateinit var binding: ComponentHolder2

    /**
     * Separate from the view model's workout; the share menu item reads it with !!.
     */
    var workout: Workout? = null

    /**
     * Shows the prompt for the workout update, according to which one there is.
     * @param updatePrompt The update prompt to show
     */
    suspend fun showUpdatePrompt(updatePrompt: UpdatePrompt?) {
        // A null prompt returns before the delay and leaves the state untouched.
        if (updatePrompt == null) {
            return
        }
        // Wait a bit before showing the prompt
        delay(500.milliseconds)
        // Showing a dialog fragment after the state is saved throws in FragmentManager. Returning
        // here also skips the state update at the end, so the prompt stays in the view model
        // state.
        if (supportFragmentManager.isStateSaved) {
            Timber.i(
                "Fragment state is saved, delaying updateTemplate prompt."
            )
            return
        }
        // If there is an already existing dialog, don't show anything.
        val isDialogFragmentCurrentlyShowing = DIALOG_TAGS.any {
            supportFragmentManager.findFragmentByTag(it) != null
        }
        // When one of those dialogs is already present, nothing new is shown, but the prompt is
        // still cleared below and is not retried.
        if (!isDialogFragmentCurrentlyShowing) {
            // onCreate builds a ConfirmationPrompt for workouts without a routine and an
            // ArchiveStatusPrompt for routine-based workouts that differ from their routine.
            when (updatePrompt) {
                is ConfirmationPrompt -> {
                    val workoutName = updatePrompt.workoutName
                    val canCreateRoutine = updatePrompt.canCreateRoutine
                    val title = getString(R.string.finish_workout__congratulations_title)
                    val text = getString(R.string.finish_workout__share_text)
                    val cancelAction = DialogCancelAction(3.toByte())
                    val saveAction = SaveAsRoutineAction(canCreateRoutine, this, workoutName)
                    val dialogFragment = ConfirmDialogFragment2.newInstance(
                        title,
                        text,
                        getString(R.string.action_update),
                        getString(R.string.action_cancel)
                    )
                    // Touching outside must not dismiss this dialog, so the user has to pick one
                    // of its buttons.
                    dialogFragment.s0().putBoolean("cancelable_on_touch_outside", false)
                    // workoutName and canCreateRoutine reach the save action given to the handler,
                    // not the dialog texts.
                    dialogFragment.listener =
                        DialogResultHandler(dialogFragment, saveAction, cancelAction, 9.toByte())
                    dialogFragment.show(
                        supportFragmentManager,
                        "updateRoutineDialogPrompt"
                    )
                }
                is ArchiveStatusPrompt -> {
                    val newStatus = updatePrompt.status
                    val dialogFragment = ArchiveDialogFragment()
                    // Not cancelable, so the dialog ends only through a button, which
                    // onDialogResult handles under the tag updateRoutineDialog.
                    dialogFragment.isCancelable = false
                    val bundle = Bundle()
                    // The comparison result from onCreate travels in the fragment arguments under
                    // the key status, so it survives the fragment being recreated.
                    bundle.putParcelable("status", newStatus)
                    dialogFragment.arguments = bundle
                    dialogFragment.show(
                        supportFragmentManager,
                        "updateRoutineDialog"
                    )
                }
            }
        }
        // The prompt has been handled, remove it from the state
        viewModel.state.update {
            // Keeps the same workout, units and subtitle with a null prompt, so a later emission
            // of the state carries no prompt to show again.
            FinishWorkoutState(it.workout, it.units, it.subtitle, null)
        }
    }

    override fun onCreate(savedState: Bundle?) {
        // A window feature must be requested before any content is added, so this comes before
        // super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        super.onCreate(savedState)
        val view = layoutInflater.inflate(R.layout.activity_finish_workout, null, false)
        // missingId always holds the id of the view being looked up next. If any lookup fails, the
        // message at the end names that view. The order is app bar, card, image, text, second
        // text, toolbar and second image.
        var missingId = R.id.app_bar_layout
        // The app bar layout is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar_layout) != null) {
            missingId = R.id.activity_finish_workout_view
            val cardView = ViewBindings.findChildViewById<View>(view, R.id.activity_finish_workout_view)
            if (cardView != null) {
                val card = CardBinding(cardView as MaterialCardView, 11.toByte())
                val layout = view as ConstraintLayout
                missingId = R.id.activity_finish_workout_image_view
                val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.activity_finish_workout_image_view)
                if (imageView != null) {
                    missingId = R.id.activity_finish_workout_text_view
                    val textView = ViewBindings.findChildViewById<TextView>(view, R.id.activity_finish_workout_text_view)
                    if (textView != null) {
                        missingId = R.id.activity_finish_workout_text_view_2
                        // The second text view is likewise only checked for presence.
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.activity_finish_workout_text_view_2) != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                            if (toolbar != null) {
                                missingId = R.id.activity_finish_workout_image_view_2
                                val secondImageView =
                                    ViewBindings.findChildViewById<ImageView>(view, R.id.activity_finish_workout_image_view_2)
                                if (secondImageView != null) {
                                    // Below, primary is used as the root layout and quinary as the
                                    // toolbar.
                                    this.binding = ComponentHolder2(
                                        layout,
                                        card,
                                        imageView,
                                        textView,
                                        toolbar,
                                        secondImageView,
                                        1.toByte()
                                    )
                                    // Content is set only once every required view has been found.
                                    setContentView(layout)
                                    (binding.primary as ConstraintLayout).setOnApplyWindowInsetsListener(
                                        WindowInsetsHandler(6)
                                    )
                                    setSupportActionBar(binding.quinary as Toolbar)
                                    // This is to get rid of the default title
                                    supportActionBar!!.title = ""
                                    (binding.quinary as Toolbar).setNavigationOnClickListener {
                                        onBackPressedDispatcher.onBackPressed()
                                    }
                                    // Rebuilds the options menu so that onCreateOptionsMenu
                                    // inflates the share item.
                                    invalidateOptionsMenu()
                                    // Read on each creation and stored in the companion field,
                                    // which decides below whether routine changes produce a
                                    // prompt.
                                    showUpdateRoutineDialog = ContextUtils.getPreferences(this)
                                        .getBoolean("SHOW_UPDATE_ROUTINE_DIALOG", true)
                                    val workoutId = intent?.getStringExtra("key_workout_id")
                                    // Without an id there is nothing to load, so the activity
                                    // finishes with RESULT_CANCELED and no state is published.
                                    if (workoutId == null) {
                                        setResult(RESULT_CANCELED)
                                        finish()
                                        return
                                    }
                                    val decorView = window.decorView
                                    // The action runs once just before the decor view's next draw,
                                    // and then the listener removes itself.
                                    OneShotPreDrawListener.add(
                                        decorView,
                                        PreDrawAction(decorView, this, 4.toByte())
                                    )
                                    // Launched before the loading below, so it is already running
                                    // when the view model state is assigned.
                                    lifecycleScope.launch(
                                        block = FinishWorkoutCollector(this, null, 2.toByte())
                                    )
                                    val editor = viewModel
                                    // A view model that already holds a workout, for example after
                                    // a configuration change, has done all the work below, so
                                    // sound, stats and sync are not repeated.
                                    if (editor.workout != null) {
                                        return
                                    }
                                    val loaded = WorkoutStore.findWorkout(editor.realm, workoutId)
                                    // For an unknown id, only MissingWorkoutTask is launched on
                                    // the view model scope, and no state or status is set.
                                    if (loaded == null) {
                                        editor.viewModelScope.launch(
                                            block = MissingWorkoutTask(editor, null, 4.toByte())
                                        )
                                        return
                                    }
                                    editor.workout = loaded
                                    // Takes every set of every group, keeps the completed sets and
                                    // collects their records. Example: two completed sets with one
                                    // record each and an incomplete set with one record give 2
                                    // records.
                                    editor.personalRecords = loaded.setGroups.flatMap { it.cellSets }
                                        .filter { it.isCompleted }.flatMap { it.personalRecords as List<GoalType> }
                                    val routineId = editor.workout!!.originId
                                    // No origin id means the workout was not started from a
                                    // routine, so the routine stays null and the comparison is
                                    // skipped.
                                    val routine = if (routineId != null) {
                                        WorkoutStore.findWorkout(editor.realm, routineId)
                                    } else {
                                        null
                                    }
                                    val finished = editor.workout!!
                                    // Compare the finished workout with the routine it was started from
                                    val status: ExerciseStatus
                                    // A missing or hidden routine yields an all-zero status, which
                                    // later produces no prompt.
                                    if (routine != null && !routine.isHidden) {
                                        val routineExercises = routine.setGroups
                                        val workoutExercises = finished.setGroups
                                        // Keyed by exercise id. If the routine lists the same
                                        // exercise twice, the last entry wins, and groups without
                                        // an exercise share the null key.
                                        val routineExercisesById = routineExercises.associateBy {
                                            (it.exercise?.get() as Exercise?)?.id
                                        }
                                        val sharedExercises = workoutExercises.filter {
                                            routineExercisesById.containsKey((it.exercise?.get() as Exercise?)?.id)
                                        }
                                        // Example: routine A,B,C and workout A,C,D share A and C,
                                        // giving one added exercise and one removed exercise.
                                        val addedExercises = workoutExercises.size - sharedExercises.size
                                        val removedExercises = routineExercises.size - sharedExercises.size
                                        val routineExerciseIds = routineExercises.mapNotNull {
                                            (it.exercise?.get() as Exercise?)?.id
                                        }
                                        val sharedExerciseIds = sharedExercises.mapNotNull {
                                            (it.exercise?.get() as Exercise?)?.id
                                        }
                                        // Positions follow the workout's order. Example: routine
                                        // A,B,C and workout C,A give positions 2,0, which differ
                                        // from the sorted 0,2, so reordered is true. Workout A,C
                                        // gives 0,2 and is not reordered.
                                        val routinePositions = sharedExerciseIds.map {
                                            routineExerciseIds.indexOf(it)
                                        }
                                        // The exercises were reordered if their routine positions are no longer ascending
                                        val reordered = routinePositions != routinePositions.sorted()
                                        var addedSets = 0
                                        var removedSets = 0
                                        var changedSets = 0
                                        var notesChanged = false
                                        var setTypesChanged = false
                                        var restTimersChanged = false
                                        for (exercise in sharedExercises) {
                                            val routineExercise =
                                                routineExercisesById[(exercise.exercise?.get() as Exercise?)?.id] ?: continue
                                            val sets = exercise.sets
                                            val routineSets = routineExercise.sets
                                            // Sets are paired by index only over the count both
                                            // lists have. Extra sets count as added or removed
                                            // below, not as changed.
                                            for (index in 0 until min(sets.size, routineSets.size)) {
                                                val set = sets[index]
                                                val routineSet = routineSets[index]
                                                // A difference in weight, reps, distance, duration
                                                // or RPE marks the pair as changed. A different set
                                                // type alone does not raise changedSets.
                                                if (!(set.weight == routineSet.weight &&
                                                            set.reps == routineSet.reps &&
                                                            set.distance == routineSet.distance &&
                                                            set.duration == routineSet.duration &&
                                                            set.rpe == routineSet.rpe)
                                                ) {
                                                    changedSets++
                                                }
                                                setTypesChanged = setTypesChanged || set.cellSetTag != routineSet.cellSetTag
                                            }
                                            // Example: 5 workout sets against 3 routine sets add 2
                                            // to addedSets, and 2 against 3 add 1 to removedSets.
                                            // Equal counts add 0 to removedSets.
                                            val setCountDifference = sets.size - routineSets.size
                                            if (setCountDifference > 0) {
                                                addedSets += setCountDifference
                                            } else {
                                                removedSets -= setCountDifference
                                            }
                                            notesChanged = notesChanged || exercise.notes != routineExercise.notes
                                            // Rest timers are compared pairwise over the same
                                            // index range as the set values.
                                            for (index in 0 until min(sets.size, routineSets.size)) {
                                                restTimersChanged = restTimersChanged ||
                                                        sets[index].restTimer != routineSets[index].restTimer
                                            }
                                        }
                                        // The counts are summed over all shared exercises, while
                                        // each flag is true if any shared exercise differs.
                                        status = ExerciseStatus(
                                            addedExercises,
                                            removedExercises,
                                            addedSets,
                                            removedSets,
                                            changedSets,
                                            reordered,
                                            notesChanged,
                                            setTypesChanged,
                                            restTimersChanged
                                        )
                                    } else {
                                        status = ExerciseStatus(
                                            0,
                                            0,
                                            0,
                                            0,
                                            0,
                                            false,
                                            false,
                                            false,
                                            false
                                        )
                                    }
                                    editor.status = status
                                    // The !! makes a missing current user throw here, before any
                                    // sound or state.
                                    val user = editor.userRepository.currentUser()!!
                                    // Sound plays only when sound effects are on. The PR sound
                                    // plays when at least one completed set holds a personal
                                    // record.
                                    val sound = if (user.settings.soundEffects) {
                                        if (editor.personalRecords.size > 0) {
                                            FinishSound.PR
                                        } else {
                                            FinishSound.REGULAR
                                        }
                                    } else {
                                        null
                                    }
                                    val soundPlayer = editor.soundPlayer
                                    if (sound != null) {
                                        // MediaPlayer.create returns null when it cannot build a
                                        // player, so the safe calls then skip playback. The
                                        // completion listener is set before start.
                                        val player = MediaPlayer.create(soundPlayer.context, sound.resId)
                                        player?.setOnCompletionListener(ReleaseOnCompletion(0.toByte()))
                                        player?.start()
                                    }
                                    val weeklyStats = editor.weeklyStats
                                    val repository = weeklyStats.repository
                                    val context = weeklyStats.context
                                    val statsUser = weeklyStats.userRepository.currentUser()!!
                                    // A user without goals gets a weekly goal of 0, which forces
                                    // the workout count subtitle.
                                    val weeklyGoal = statsUser.goals?.workoutsPerWeek ?: 0
                                    val firstWeekday = statsUser.settings.firstWeekday
                                    val workoutsPerWeek = repository.getWeeklyCounts(firstWeekday, 0) as Map<String, Int>
                                    // Total completed workouts, counted by the query and narrowed
                                    // to Int for the string argument.
                                    val workoutCount = repository.getCompletedWorkoutsQuery().count().find<Long>().toInt()
                                    val subtitle: String
                                    if (workoutsPerWeek.isNotEmpty() && weeklyGoal != 0) {
                                        // Built with the user's first weekday, so the week keys
                                        // line up with the ones used by getWeeklyCounts.
                                        val calendar = CalendarUtils.createCalendar(firstWeekday)
                                        var streak = 0
                                        // Count the consecutive weeks, up to the current one, that reached the goal
                                        while (true) {
                                            val count = workoutsPerWeek[DateKeys.weekKey(calendar)]
                                            if (count == null || count < weeklyGoal) {
                                                break
                                            }
                                            streak++
                                            calendar.add(Calendar.WEEK_OF_YEAR, -1)
                                        }
                                        // The streak text shows only when the current week's count
                                        // equals the goal exactly. Example: goal 3, this week 3,
                                        // last week 4 and the week before 2 give streak 2 and the
                                        // weeks text. If this week has 4, the workout count is
                                        // shown instead.
                                        if (streak != 0 &&
                                            workoutsPerWeek[DateKeys.weekKey(CalendarUtils.createCalendar(firstWeekday))] == weeklyGoal
                                        ) {
                                            // A one-week streak uses its own string without a
                                            // number.
                                            subtitle = if (streak == 1) {
                                                context.getString(R.string.finish_workout__streak_one_week)
                                            } else {
                                                context.getString(R.string.finish_workout__streak_weeks, streak)
                                            }
                                        } else {
                                            subtitle = context.getString(R.string.finish_workout__workout_count, workoutCount)
                                        }
                                    } else {
                                        subtitle = context.getString(R.string.finish_workout__workout_count, workoutCount)
                                    }
                                    val finishedWorkout = editor.workout!!
                                    val prompt: UpdatePrompt?
                                    if (finishedWorkout.originId == null) {
                                        val workoutName = finishedWorkout.getName()
                                        val canCreateRoutine = editor.routineLimits.canAddWorkout()
                                        prompt = ConfirmationPrompt(workoutName, canCreateRoutine)
                                    } else {
                                        val routineStatus = editor.status!!
                                        // Since && binds tighter than ||, the prompt is null
                                        // either when every count is zero and no flag is set, or
                                        // when the preference is off.
                                        if (!routineStatus.exercisesReordered &&
                                            routineStatus.addedExercises <= 0 &&
                                            routineStatus.removedExercises <= 0 &&
                                            routineStatus.addedSets <= 0 &&
                                            routineStatus.removedSets <= 0 &&
                                            routineStatus.changedSets <= 0 &&
                                            !routineStatus.notesChanged &&
                                            !routineStatus.setTypesChanged &&
                                            !routineStatus.restTimersChanged ||
                                            !showUpdateRoutineDialog
                                        ) {
                                            prompt = null
                                        } else {
                                            prompt = ArchiveStatusPrompt(editor.status!!)
                                        }
                                    }
                                    // Publishes the workout, the user's unit preferences, the
                                    // subtitle and the prompt as one value. showUpdatePrompt later
                                    // clears only the prompt.
                                    editor.state.value = FinishWorkoutState(
                                        editor.workout!!,
                                        user.settings.preferences,
                                        subtitle,
                                        prompt
                                    )
                                    // Both sync requests are queued each time a workout is loaded
                                    // into a view model that did not hold one yet.
                                    SyncScheduler.startSync(editor.workManager, false)
                                    // Sync the workout with Health Connect
                                    editor.workManager.enqueue(
                                        OneTimeWorkRequest.Builder(HealthConnectSyncWorker::class.java).build()
                                    )
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing, since every other path returns earlier.
        // The text names the resource for missingId.
        m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.finish_workout_menu, menu)
        // Applied after inflating, so the newly added items are included.
        MenuTint.apply(this, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_share_workout -> {
                // The !! throws if workout has not been set. The share task runs in
                // lifecycleScope, which is cancelled when the activity is destroyed.
                val workout = this.workout!!
                Timber.i(
                    "Shows shareSheet to share workout from FinishWorkoutActivity."
                )
                CoroutineLauncher.launch(
                    lifecycleScope, block = SuspendTaskLambda(this@FinishWorkoutActivity, workout, null, 19.toByte())
                )
                true
            }
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // Up behaves like back, the same as the toolbar's navigation click set in
                // onCreate.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onDialogResult(dialog: BaseDialogFragment, result: Int) {
        // Only the routine update dialog is handled here. Results from dialogs with other tags are
        // ignored and those dialogs are not dismissed.
        when (dialog.tag) {
            "updateRoutineDialog" -> {
                when (result) {
                    // Neutral and positive each start RoutineUpdateTask with a different tag on
                    // the view model scope, which outlives a configuration change. Any other
                    // button only dismisses.
                    DialogInterface.BUTTON_NEUTRAL -> {
                        val editor = viewModel
                        editor.viewModelScope.launch(block = RoutineUpdateTask(editor, null, 0.toByte()))
                    }
                    DialogInterface.BUTTON_POSITIVE -> {
                        val editor = viewModel
                        editor.viewModelScope.launch(block = RoutineUpdateTask(editor, null, 1.toByte()))
                    }
                }
                // Dismissed after every result, because this dialog was made non-cancelable and
                // cannot close itself otherwise.
                dialog.dismiss()
            }
        }
    }
}
