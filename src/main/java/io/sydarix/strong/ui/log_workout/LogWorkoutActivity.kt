/*
 * Hosts the screen that edits one workout or template as a list of set rows, typed on the app's
 * own keyboard. onCreate binds the four required views and loads the workout named by the
 * "key_routine_id" extra into the view model when the model has none yet. It stores a JSON backup
 * of a workout that is not in progress, then wires the toolbar, list, adapter, touch helpers and
 * observers. The view model's state LiveData feeds the adapter and the contextual action mode, its
 * actionFlow opens other screens through result launchers registered at construction, and an
 * event-bus subscription is tied to the lifecycle. Finishing goes through validateFinish and
 * dialogs, and leaving compares the stored backup with the record to decide whether to ask first.
 */
package io.sydarix.strong.ui.log_workout

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import io.sentry.m
import io.sydarix.data.workouts.WorkoutRealm
import io.sydarix.strong.R
import io.sydarix.strong.common.keyboard.StrongKeyboard
import unnamed.CoroutineLauncher
import unnamed.ActivityComponentHolder
import unnamed.MissingTitle
import unnamed.BackCallback
import unnamed.BarbellPlatesView
import unnamed.BaseActivity
import unnamed.BaseDialogFragment
import unnamed.Checks
import unnamed.Callbacks
import unnamed.ChoiceDialog
import unnamed.ChoiceDialogFragment
import unnamed.DialogClickListener2
import unnamed.ConfirmDialogFragment2
import unnamed.ActivityInjector
import unnamed.DialogListener
import unnamed.DisposeOnDestroy
import unnamed.EventBus
import unnamed.AppUtils
import unnamed.EventConsumers
import unnamed.ScheduledSubscription
import io.reactivex.rxjava3.core.Observable
import unnamed.FinishCommand
import unnamed.FinishIncomplete
import io.sydarix.strong.util.MenuUtil
import unnamed.FocusListener
import unnamed.HasComponent
import unnamed.HelpTag
import unnamed.IntListener
import unnamed.JsonProvider
import com.google.gson.reflect.TypeToken
import unnamed.ListOwner
import unnamed.LogWorkoutAdapter
import unnamed.LogWorkoutBinding
import unnamed.LogWorkoutViewModel
import unnamed.SchedulerProvider
import unnamed.NormalState
import unnamed.NoExercises
import unnamed.ReceiverInvoker
import unnamed.LogWorkoutHandler
import unnamed.MultiModeResultContract
import unnamed.LocalStore
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import unnamed.NoCompletedSets
import unnamed.DragCallback
import unnamed.ServerLog
import unnamed.SetPosition
import unnamed.BarbellLoad
import unnamed.StatelessCallback
import unnamed.SwipeDeleteCallback
import androidx.recyclerview.widget.ItemTouchHelper
import unnamed.SwitchedFunction
import unnamed.TextFieldListener
import unnamed.TintedMaterialDialog
import unnamed.TimerAnimator
import unnamed.UiActionDispatcher
import unnamed.ViewModelFactories
import unnamed.ViewUtils
import unnamed.Formatters
import unnamed.WeightUnit
import unnamed.WorkoutEvent
import unnamed.SetGroupType

/**
 * The activity is its own callback for the contextual action mode, the list's text fields, the
 * keyboard and dialog results, so those views and dialogs call back into this instance and read
 * the shared viewModel.
 */
class LogWorkoutActivity : BaseActivity(), ActionMode.Callback, IntListener, TextFieldListener, DialogListener, HasComponent {

    init {
        // Registered in init so the injector runs when the context becomes available, which
        // happens inside super.onCreate as reached through initBase, before onCreate uses the
        // binding or the view model.
        addOnContextAvailableListener(ActivityInjector(this, 18.toByte()))
    }

    /**
     * Lazy because it reads binding, which is set only in onCreate. Its value is first taken when
     * it is added to the tree observer, after binding is assigned; reading it earlier would throw
     * on the unset lateinit.
     */
    private val focusChangeListener = lazy { FocusListener(binding.keyboard as StrongKeyboard, binding.list as StrongRecyclerView, this) }

    /** The list's fields type on the app's keyboard, so the system keyboard goes away when one takes focus. */
    private val keyboardFocusListener = lazy {
        ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus: View? ->
            if (newFocus is TextFieldView) {
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(newFocus.windowToken, 0)
            }
        }
    }

    /**
     * Assigned in onCreate only after the root, list, keyboard and toolbar are all found; later
     * callbacks reach those views through casts on its properties.
     */
    lateinit var binding: LogWorkoutBinding
    /**
     * Created on first access with the factory from defaultViewModelProviderFactory below, and
     * kept across configuration changes, which is why onCreate loads the workout only while
     * hasWorkout() is false.
     */
    val viewModel: LogWorkoutViewModel by viewModels()

    /**
     * Launchers are registered as property initializers, during construction, because
     * registerForActivityResult must be called before the activity is started.
     */
    // Adding exercises, swapping one, a group's rest-timer settings, the warm-up calculator and the
    // default rest-timer settings (MultiModeResultContract modes 7, 8, 9, 17 and 15).
    val startTemplateLauncher = registerForActivityResult(MultiModeResultContract(7.toByte()), LogWorkoutHandler(this, 0.toByte()))
    /**
     * Launched from onAction with a set group id when the view model asks to replace an exercise;
     * the LogWorkoutHandler built with this activity receives its result.
     */
    val startExerciseLauncher = registerForActivityResult(MultiModeResultContract(8.toByte()), LogWorkoutHandler(this, 1.toByte()))
    /**
     * Launched from onAction with warm-up arguments. Only a result equal to true reloads the list,
     * so null, false or any other value leaves it as it is.
     */
    val startDocumentLauncher = registerForActivityResult(MultiModeResultContract(17.toByte())) { changed: Any? -> if (changed == true) viewModel.refresh() }
    /**
     * Launched from onAction with a group whose rest timer is to be edited; its result goes to the
     * LogWorkoutHandler built with this activity.
     */
    val startSettingsLauncher = registerForActivityResult(MultiModeResultContract(9.toByte()), LogWorkoutHandler(this, 2.toByte()))
    /**
     * Launched with no input from the adapter's callback; the same true-only refresh rule applies.
     */
    val startPickerLauncher = registerForActivityResult(MultiModeResultContract(15.toByte())) { changed: Any? -> if (changed == true) viewModel.refresh() }

    /**
     * Set back to null in onDestroyActionMode when the contextual mode ends.
     */
    var actionMode: ActionMode? = null

    //region onCreate

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs super.onCreate, which fires the ActivityInjector listener registered in init, and
        // then attaches the component holder; both happen before viewModel or binding are touched
        // below.
        initBase(savedInstanceState)

        // Binds the required views of the layout
        val view = layoutInflater.inflate(R.layout.activity_log_workout, null, false)
        // Each check that passes moves missingId on to the next required view, so when setup falls
        // through to the end it names the first view not found. For example, with the app bar and
        // list present but no keyboard, it holds R.id.keyboard.
        var missingId = R.id.app_bar_layout
        // The app bar is only checked for presence and is not kept in the binding. The inflated
        // root is cast to CoordinatorLayout, so the layout's root must be one.
        if (ViewBindings.findChildViewById(view, R.id.app_bar_layout) as AppBarLayout? != null) {
            val layout = view as CoordinatorLayout
            missingId = R.id.list
            val list = ViewBindings.findChildViewById(view, R.id.list) as StrongRecyclerView?
            if (list != null) {
                missingId = R.id.keyboard
                val keyboard = ViewBindings.findChildViewById(view, R.id.keyboard) as StrongKeyboard?
                if (keyboard != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                    if (toolbar != null) {
                        binding = LogWorkoutBinding(layout, list, keyboard, toolbar, 3.toByte())
                        setContentView(binding.root as CoordinatorLayout)

                        // SOFT_INPUT_ADJUST_RESIZE
                        onIndexChanged(16)

                        // Both listeners go on the list's ViewTreeObserver, which reports focus
                        // moves anywhere in the view hierarchy it belongs to, so each one sees
                        // every change of focus.
                        val viewTreeObserver = (binding.list as StrongRecyclerView).viewTreeObserver
                        viewTreeObserver.addOnGlobalFocusChangeListener(focusChangeListener.value)
                        viewTreeObserver.addOnGlobalFocusChangeListener(keyboardFocusListener.value)

                        val root = binding.root as CoordinatorLayout
                        ViewCompat.setOnApplyWindowInsetsListener(root, StatelessCallback(28.toByte()))
                        ViewCompat.setOnApplyWindowInsetsListener(binding.list as StrongRecyclerView, StatelessCallback(29.toByte()))

                        // finish() only schedules the activity to close, so the return is what
                        // stops the rest of setup.
                        if (intent == null) {
                            finish()
                            return
                        }

                        val model = viewModel
                        // Without this extra, setup skips all the wiring below and ends at the
                        // error call for the missing extra.
                        val stringExtra = intent.getStringExtra("key_routine_id")
                        if (stringExtra != null) {
                            // The view model outlives a recreated activity, so loading, the backup
                            // and the first refresh happen once per view model. After a rotation
                            // the loaded workout is reused, and the backup taken on first open is
                            // not overwritten.
                            if (!model.hasWorkout()) {
                                // An unknown id ends setup at the error call, before the model's
                                // workout is set.
                                val found = model.findWorkout(stringExtra)
                                if (found == null) {
                                    error("Workout does not exist id=" + stringExtra)
                                    return
                                }
                                model.workout = found
                                // A user is required, and the user's preferences are copied onto
                                // the model along with it.
                                val user = model.userStore.user
                                if (user == null) {
                                    error("User must be initialized")
                                    return
                                }
                                model.user = user
                                model.preferences = user.settings.preferences
                                // Reads the workout back as non-null; the explicit throw matches
                                // what an unset lateinit would raise.
                                val workout = model.workout
                                        ?: throw UninitializedPropertyAccessException("lateinit property workout has not been initialized")
                                // isNew takes the workout's inProgress flag. A workout in progress
                                // therefore counts as new, gets no backup below and is titled as a
                                // new workout.
                                model.isNew = workout.inProgress
                                if (!model.isNew) {
                                    val store = model.store
                                    val workoutId = workout.id
                                    val database = store.realmStore
                                    // Takes the first stored record with the workout's id, or null
                                    // when none exists, in which case no backup is written.
                                    val record = database.query(WorkoutRealm::class, "id == \$0", workoutId)
                                            .first()
                                            .find() as WorkoutRealm?
                                    // A backup of the workout as it was opened: leaving asks
                                    // before discarding only when the record changed since.
                                    if (record != null) {
                                        // The snapshot captures the record's current last-changed
                                        // date alongside the workout's own fields.
                                        // handleBackPressed later decodes it and compares its
                                        // lastChanged with the record's date at that time.
                                        val backup = ServerLog(
                                                workoutId, workout.created, record.getLastChangedDate(),
                                                workout.name as Map<String, String>?, workout.isArchived, workout.isGlobal,
                                                record.accessString ?: "", workout.reminderMinutesBefore, null,
                                                workout.startDate, workout.endDate, workout.timezoneId,
                                                workout.logType.name, workout.isHidden
                                        )
                                        // JsonProvider.converter writes the JSON, and
                                        // handleBackPressed decodes it with the same converter.
                                        // Inside the write, findLatest looks the record up again
                                        // within the transaction, and a null result stores
                                        // nothing.
                                        val json = JsonProvider.converter.toJson(backup)
                                        database.write { tx ->
                                            ((tx as LocalStore).findLatest(record) as WorkoutRealm?)?.setBackup(json)
                                        }
                                    }
                                }
                                model.loadPreviousSetGroups()
                                model.refresh()
                            }

                            // Shown only on first creation, not after recreation, and only for a
                            // new template.
                            if (savedInstanceState == null && viewModel.isNew && viewModel.workoutType() == SetGroupType.TEMPLATE) {
                                HelpTag.CREATE_TEMPLATE.show(this, false)
                            }

                            setSupportActionBar(binding.toolbar as Toolbar)
                            // Non-null because setSupportActionBar has just installed the toolbar
                            // as the action bar.
                            val ed = supportActionBar!!
                            ed.setDisplayHomeAsUpEnabled(true)
                            ed.setDisplayShowHomeEnabled(true)
                            ed.setHomeAsUpIndicator(R.drawable.ic_close)
                            // isNew is tested first, so a new template gets the new-workout title.
                            // Only an existing template gets the template title, and anything else
                            // gets the edit title.
                            title = when {
                                viewModel.isNew -> getString(R.string.all__new_workout)
                                viewModel.workoutType() == SetGroupType.TEMPLATE -> getString(R.string.log_workout__title_template)
                                else -> getString(R.string.log_workout__title_edit)
                            }

                            (binding.keyboard as StrongKeyboard).setKeyboardCallback(this)
                            (binding.keyboard as StrongKeyboard).subscribeToScheduler()
                            onBackPressedDispatcher.addCallback(BackCallback(this, 2.toByte()))

                            (binding.list as StrongRecyclerView).clipToPadding = false
                            (binding.list as StrongRecyclerView).setHasFixedSize(false)

                            // The same layout manager instance is shared with ListOwner for drag
                            // handling.
                            val layoutManager = LinearLayoutManager(this)
                            (binding.list as StrongRecyclerView).layoutManager = layoutManager

                            // Swipe and drag each get their own helper on the same list.
                            val swipeCallback = SwipeDeleteCallback(this)
                            val swipeHelper = ItemTouchHelper(swipeCallback)
                            swipeHelper.attachToRecyclerView(binding.list as StrongRecyclerView)

                            val dragCallback = ListOwner(this, layoutManager, 7.toByte())
                            DragCallback(dragCallback).attachTo(binding.list as StrongRecyclerView)

                            (binding.list as StrongRecyclerView).itemAnimator = TimerAnimator()

                            // ReceiverInvoker refers to showAdjustWorkoutTimeDialog on this
                            // activity by name and signature, and ::focusSearch lets the adapter
                            // move focus to another row through focusSearch(direction, position).
                            val adapter = LogWorkoutAdapter(
                                    binding.keyboard as StrongKeyboard,
                                    viewModel.isLiveWorkout(),
                                    false,
                                    { startPickerLauncher.launch(null) },
                                    startTemplateLauncher,
                                    ReceiverInvoker(0, this, LogWorkoutActivity::class.java, "showAdjustWorkoutTimeDialog", "showAdjustWorkoutTimeDialog()V", 0, 7.toByte()),
                                    this,
                                    ::focusSearch
                            )
                            (binding.list as StrongRecyclerView).adapter = adapter

                            viewModel.errorEvents.observe(this, Observer(UiActionDispatcher(this, 24.toByte())::invoke))
                            // Each new state reaches SwitchedFunction along with the adapter;
                            // onPrepareActionMode, onActionItemClicked and focusSearch read the
                            // latest value of this same LiveData.
                            viewModel.state.observe(this, Observer(SwitchedFunction(this, adapter, 18.toByte())::invoke))

                            // The view model's requests to open another screen
                            lifecycleScope.launch { viewModel.actionFlow.collect { onAction(it) } }

                            val bus = EventBus.getInstance()
                            val consumer = EventConsumers(this, 9.toByte())
                            val events = bus.events as Observable<Any>
                            val scheduler = SchedulerProvider.scheduler
                            // When the scheduler is null, the bus is never subscribed and setup
                            // ends after the m.l call.
                            if (scheduler != null) {
                                val observed = events.observeOn(scheduler)
                                val observer = ScheduledSubscription(consumer)
                                observed.subscribe(observer)
                                // The subscription is handed to DisposeOnDestroy, which is
                                // registered on this activity's lifecycle.
                                lifecycle.addObserver(DisposeOnDestroy(observer))
                                return
                            }
                            m.l("scheduler == null")
                            return
                        }
                        // Reached only when the intent carries no "key_routine_id" string.
                        error("Missing intent extra KEY_WORKOUT_ID")
                        return
                    }
                }
            }
        }
        // Reached only when a required view is missing; missingId then names it.
        m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    //endregion

    //region Menu

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_log_workout, menu)
        MenuUtil.applyTheme(this, menu)
        // Returning true lets the inflated menu be displayed.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button, shown as a close icon, runs handleBackPressed's check before
            // leaving.
            android.R.id.home -> handleBackPressed()
            R.id.action_finish -> {
                // validateFinish decides the outcome. The three fixed results only show a
                // snackbar, FinishCommand asks for confirmation first, FinishIncomplete opens a
                // choice answered in onDialogResult, and null does nothing.
                when (val result = viewModel.validateFinish()) {
                    NoCompletedSets -> {
                        val message = getString(R.string.log_workout__no_completed_sets_message)
                        AppUtils.makeSnackbar(binding.root as CoordinatorLayout, message).show()
                    }

                    NoExercises -> {
                        val message = getString(R.string.log_workout__no_sets_message)
                        AppUtils.makeSnackbar(binding.root as CoordinatorLayout, message).show()
                    }

                    MissingTitle -> {
                        val message = getString(R.string.log_workout__missing_title_message)
                        AppUtils.makeSnackbar(binding.root as CoordinatorLayout, message).show()
                    }

                    is FinishCommand -> {
                        val dialog = ConfirmDialogFragment2.newInstance("",
                                getString(R.string.all__finish_workout_question),
                                getString(R.string.all__save_changes),
                                getString(R.string.all__cancel))
                        dialog.listener = object : Callbacks {
                            override fun onCancel() {}

                            override fun performAction() {
                                // The finish action runs only from the dialog's confirm button;
                                // cancel does nothing.
                                result.finish.invoke()
                            }
                        }
                        dialog.show(supportFragmentManager, "finishWorkoutDialogTag")
                    }

                    is FinishIncomplete -> {
                        val dialog = ChoiceDialogFragment()
                        dialog.setTexts(getString(R.string.log_workout__finish_unfinished_title),
                                getString(R.string.log_workout__finish_unfinished_message),
                                getString(R.string.log_workout__finish_complete_unfinished),
                                getString(R.string.log_workout__finish_discard_unfinished),
                                getString(R.string.all__cancel))
                        // onDialogResult matches this tag to handle the answer.
                        dialog.show(supportFragmentManager, "incomplete-workout")
                    }

                    null -> {}
                }
            }
        }
        // Every item, including ones not listed, is reported as handled.
        return true
    }

    //endregion

    //region Activity

    override fun onResume() {
        // Together with onPause, this renews the keyboard's subscription each time the screen
        // returns to the foreground; onCreate also subscribes it once.
        super.onResume()
        (binding.keyboard as StrongKeyboard).subscribeToScheduler()
    }

    override fun onPause() {
        super.onPause()
        (binding.keyboard as StrongKeyboard).scheduledSubscription?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager.clear()
    }

    //endregion

    //region Action Mode

    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_log_workout_selection, menu)
        return true
    }

    override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        // The first item of the selection menu is the one enabled, given an icon and dimmed here.
        val complete = menu.getItem(0)
        // The state must already hold a value; the !! throws otherwise.
        val event = viewModel.state.value!!
        if (event is NormalState) {
            val selection = event.selectionInfo
            if (selection != null) {
                actionMode.title = getString(R.string.contextual__sets_selected, selection.ids.size)

                // Worked cases: with hasPrevious true the item is enabled with the check icon, and
                // with only hasNext true it is enabled with the hide icon. With neither it is
                // disabled, keeps its menu icon and is drawn at alpha 102 of 255.
                complete.isEnabled = selection.hasPrevious() || selection.hasNext()
                if (selection.hasPrevious()) {
                    complete.setIcon(R.drawable.ic_toast_check)
                } else if (selection.hasNext()) {
                    complete.setIcon(R.drawable.ic_hide)
                }

                // mutate() keeps the alpha change on this drawable instead of on state shared with
                // other users of the same resource. The item must have an icon for the !!.
                val icon = complete.icon!!
                icon.mutate().alpha = if (complete.isEnabled) 255 else 102// disabled alpha

                return true
            }
        }
        // Returning false when there is no selection, or when the state is not NormalState, tells
        // the mode that its menu was not updated.
        return false
    }

    override fun onActionItemClicked(actionMode: ActionMode, menuItem: MenuItem): Boolean {
        val event = viewModel.state.value!!
        if (event is NormalState) {
            val selection = event.selectionInfo
            // Only the done item with an active selection applies it; every other click returns
            // false as not handled.
            if (selection != null && menuItem.itemId == R.id.action_done) {
                viewModel.applySelection(selection)
                return true
            }
        }
        return false
    }

    override fun onDestroyActionMode(actionMode: ActionMode) {
        val model = viewModel
        // Clears the model's selection, refreshes it and then forgets the ended mode.
        model.selection = null
        model.refresh()
        this.actionMode = null
    }

    //endregion

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onTextFieldUpdated(view: TextFieldView, platesView: BarbellPlatesView) {
        // barSelection supplies the options, their unit, the selected index and the onSelected
        // callback used by the dialog; the field's preferenceProvider must be non-null.
        val calculation = viewModel.barSelection(view.preferenceProvider!!)
        val options = calculation.plates
            .map {
                // Each label is the option's name, its weight formatted in the calculation's unit,
                // and "kg" or "lbs". The matching kilograms or pounds value must be non-null, and
                // any other unit gives an empty label.
                when (calculation.unit) {
                    WeightUnit.KILOGRAMS -> "${it.name} ${Formatters.formatNumber(it.kilograms!!)} kg"
                    WeightUnit.POUNDS -> "${it.name} ${Formatters.formatNumber(it.pounds!!)} lbs"
                    else -> ""
                }
            }.toTypedArray()
        // The dialog opens with calculation.selectedIndex checked. After a pick, a null load from
        // getTextFieldValue leaves the plates view as it was.
        val dialog = ChoiceDialog.newInstance(
                getString(R.string.log_workout__plate_calculator_title),
                getString(R.string.all__ok), options, calculation.selectedIndex
        )
        // The picked bar is stored, and the plates are worked out again on it.
        dialog.onClick = { _, which ->
            calculation.onSelected(which)
            val load = getTextFieldValue(view)
            if (load != null) {
                platesView.bindBarbell(load)
            }
        }
        // A null tag never matches the tag onDialogResult checks; picks are handled only by the
        // onClick above.
        dialog.show(supportFragmentManager, null)
    }

    override fun onIndexChanged(i: Int) {
        // Passes i straight to setSoftInputMode, so i must be a valid soft-input mode value, such
        // as the one onCreate passes.
        window.setSoftInputMode(i)
    }

    override fun clearInput() {
        // Shows the RPE title and description in a confirm dialog tagged helpRPE, with OK as its
        // first button.
        val dialog = ConfirmDialogFragment2.newInstance(
                getString(R.string.rpe__title),
                getString(R.string.rpe__description),
                getString(R.string.all__ok), ""
        )
        dialog.show(supportFragmentManager, "helpRPE")
    }

    override fun getTextFieldValue(view: TextFieldView): BarbellLoad? {
        // Computes the load from the field's current text with the field's preference provider,
        // which must be non-null.
        return viewModel.calculatePlates(view.preferenceProvider!!, view.text.toString())
    }

    override fun onDialogResult(dialog: BaseDialogFragment, which: Int) {
        // Only the incomplete-workout dialog is handled here, and it is dismissed for every which
        // value.
        if (dialog.tag == "incomplete-workout") {
            // Any which other than 3 finishes, passing which == 1 as the flag: which 1 gives true
            // and which 2 gives false. validateFinish runs again because the earlier result is not
            // kept, and if it is no longer FinishIncomplete, nothing finishes.
            if (which != 3) {
                val confirmed = which == 1
                val result = viewModel.validateFinish()
                if (result is FinishIncomplete) {
                    result.finish.invoke(confirmed)
                }
            }
            dialog.dismiss()
        }
    }

    /**
     * Double-checked locking: the volatile field lets threads see a published holder without
     * locking, and the second null check inside the lock keeps two threads from each creating one.
     */
    @Volatile
    private var componentManagerInstance: ActivityComponentHolder? = null
    private val componentLock = Any()
    @JvmField var injected = false

    val componentManager: ActivityComponentHolder
        get() {
            if (componentManagerInstance == null) {
                synchronized(componentLock) {
                    if (componentManagerInstance == null) {
                        componentManagerInstance = ActivityComponentHolder(this)
                    }
                }
            }
            return componentManagerInstance!!
        }

    /**
     * Delegates to the holder, creating it first if needed.
     */
    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    /**
     * Called first in onCreate in place of super.onCreate, so the holder is attached as soon as
     * the activity is created.
     */
    fun initBase(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager.attach()
    }

    // Asks for confirmation before leaving unless the stored workout matches its backup
    fun handleBackPressed() {
        val model = viewModel
        val store = model.store
        val workout = model.workout
                ?: throw UninitializedPropertyAccessException("lateinit property workout has not been initialized")
        val workoutId = workout.id
        // Starts true, so a missing record or a record without a backup always asks. The dialog is
        // skipped only when the backup's lastChanged equals the record's lastChangedDate.
        var shouldShowDialog = true
        // Uses the same query as onCreate's backup step.
        val record = store.realmStore.query(WorkoutRealm::class, "id == \$0", workoutId)
                .first()
                .find() as WorkoutRealm?
        if (record != null) {
            val backup = record.backup
            if (backup != null) {
                // Decoded with the same converter that wrote it in onCreate.
                val serverLog = JsonProvider.converter.fromJson(backup, TypeToken.get(ServerLog::class.java)) as ServerLog
                shouldShowDialog = serverLog.lastChanged != record.getLastChangedDate()
            }
        }
        // Worked case: a record untouched since opening still has a lastChanged equal to its date,
        // so the screen exits without asking. A workout opened while in progress gets no backup in
        // onCreate, so leaving it asks unless its record already held one.
        if (!shouldShowDialog) {
            viewModel.exit()
            return
        }

        // Only the positive button's listener acts; cancel just closes the dialog, and the screen
        // stays.
        val builder = TintedMaterialDialog(this, 0)
        builder.setMessage(R.string.log_workout__discard_message)
        builder.setPositiveButton(R.string.all__yes, DialogClickListener2(this, 3.toByte()))
                .setNegativeButton(R.string.all__cancel, null)
                .show()
    }

    /** Opens the screen the view model asks for. */
    private fun onAction(action: LogWorkoutViewModel.Action) {
        // Each launcher's result goes to the handler or refresh lambda registered with it above.
        when (action) {
            is LogWorkoutViewModel.Action.ReplaceExercise -> startExerciseLauncher.launch(action.setGroupId)
            is LogWorkoutViewModel.Action.EditRestTimer -> startSettingsLauncher.launch(action.group)
            is LogWorkoutViewModel.Action.WarmUpSets -> startDocumentLauncher.launch(action.args)
            // Rest timers run in their rows of the list; this screen has no separate timer view.
            LogWorkoutViewModel.Action.ShowRestTimer -> {}
        }
    }

    /**
     * Moves focus to the row whose focus index is position (the next set or timer row): the list
     * scrolls to it and, once laid out, the row takes focus. direction is the key or focus
     * direction that asked for the move.
     */
    fun focusSearch(direction: Int, position: Int) {
        val list = binding.list as StrongRecyclerView
        // Nothing happens unless the current state is a NormalState with items.
        val items = (viewModel.state.value as? NormalState)?.items ?: return
        // Each item is cast to SetPosition, so every item in the list must be one. position is
        // matched against that index, not against the adapter row; for example, position 5 held by
        // the item at row 8 scrolls to row 8.
        val row = items.indexOfFirst { (it as SetPosition).index == position }
        if (row == -1) return
        list.scrollToPosition(row)
        // post runs the request later on the UI thread, giving the scroll a chance to lay out the
        // row; if no view holder is bound for it then, nothing takes focus.
        list.post { list.findViewHolderForAdapterPosition(row)?.itemView?.requestFocus() }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
