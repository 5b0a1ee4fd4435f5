/*
 * Shows one workout, either a regular one or a shared one, chosen by the id and type in the
 * launching intent. onCreate reads "key_id" and "key_type" and prepares ExerciseActionsViewModel.
 * A shared workout is loaded by id and "key_user" with a loading flag set. Any other workout is
 * loaded by id and type, then reloaded whenever the workout repository or the user changes. Each
 * state from uiStateSource goes through updateUiState, which draws the workout and then
 * invalidates the menu, so the menu callbacks always see the current workout. Those callbacks read
 * type, so it must be set in onCreate before any menu is built.
 */
package io.sydarix.strong.ui.main.feed.expanded_workout

import androidx.lifecycle.ViewModelProvider
import unnamed.ActivityInjector
import unnamed.ComponentManager
import unnamed.HasComponent
import unnamed.ViewModelFactories

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import io.sydarix.strong.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.ErrorReporter
import unnamed.ExpandedWorkoutJob
import unnamed.ExpandedWorkoutState
import unnamed.ExpandedWorkoutType
import unnamed.ExerciseActionsViewModel
import io.sydarix.strong.util.MenuUtil
import unnamed.ActivityExpandedWorkoutBinding
import unnamed.AppUtils2
import unnamed.WorkoutMenuHandler
import unnamed.WorkoutRepository
import unnamed.UserRealmRepository
import unnamed.WorkoutState
import unnamed.UiActionDispatcher

@AndroidEntryPoint
class ExpandedWorkoutActivity : BaseActivity(), HasComponent {
    // The part Hilt generates for an @AndroidEntryPoint activity: ActivityInjector (id 12) injects
    // it once, and its view models come from the component's factory.
    @JvmField
    var injected = false
    private val componentManager by lazy { ComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 12))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    @Inject
    lateinit var workoutRepo: WorkoutRepository

    lateinit var binding: ActivityExpandedWorkoutBinding
    /**
     * Set in onCreate from "key_type"; updateUiState and both menu callbacks read it, and they
     * would throw if the extras were missing and it was never set.
     */
    lateinit var type: ExpandedWorkoutType
    /**
     * Lazy so the handler is built on first use, after injection has set workoutRepo; building it
     * when the activity is constructed would read that lateinit before it is set.
     */
    private val optionsMenuHandler = lazy { WorkoutMenuHandler(this, viewModel, workoutRepo) }
    val viewModel: ExerciseActionsViewModel by viewModels()

    companion object {
        const val defaultFlags : Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExpandedWorkoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both extras are required; without them only an error is reported, and the screen keeps
        // its inflated but empty layout with no observers.
        if (intent.hasExtra("key_id") && intent.hasExtra("key_type")) {
            val id = intent.getStringExtra("key_id")!!
            type = intent.getSerializableExtra("key_type")!! as ExpandedWorkoutType
            if (type == ExpandedWorkoutType.SHARED_WORKOUT) {
                val vm = viewModel
                val workoutType = type
                val user = intent.getStringExtra("key_user")!!
                vm.type = workoutType
                if (workoutType != ExpandedWorkoutType.SHARED_WORKOUT) {
                    ErrorReporter.report("initSharedWorkout() only for shared workouts")
                    return
                }
                // copy keeps every other field and only turns on the loading flag; if no state
                // exists yet the value stays null.
                vm.mutableUiState.value = vm.mutableUiState.value?.copy(isLoading = true)
                vm.viewModelScope.launch { vm.loadSharedWorkout(id, user) }
            } else {
                val vm = viewModel
                val workoutType = type
                vm.type = workoutType
                if (workoutType == ExpandedWorkoutType.SHARED_WORKOUT) {
                    ErrorReporter.report("Call initSharedWorkout() for shared workout")
                    return
                }
                // The first load runs at once, and the listeners below only repeat it with the
                // same id and type.
                vm.loadWorkout(id, workoutType)
                // A view model kept across a configuration change already has its listeners.
                if (lastNonConfigurationInstance == null) {
                // Every change to the stored workouts reloads the whole workout rather than
                // patching the shown state.
                val workoutListener = vm.workoutRepository.observeWorkouts(vm.viewModelScope, (suspend {
                    vm.loadWorkout(id, workoutType)
                }) as Function1<*, *>)
                val userListener = (vm.userRepository as UserRealmRepository).observeUser(vm.viewModelScope) { _, _ ->
                    vm.loadWorkout(id, workoutType)
                }
                // Stop both listeners once the view model is cleared
                vm.addCloseable(workoutListener)
                vm.addCloseable(userListener)
                }
            }

            setSupportActionBar(binding.toolbar)
            // The observer is bound to this activity's lifecycle, so updateUiState runs only while
            // it is active, and it gets the latest state again after a restart.
            viewModel.uiStateSource.observe(this, this::updateUiState)
            launch { viewModel.loadSets() }
            // The view model's results (a saved workout closes the screen) are read while resumed.
            lifecycleScope.launch(block = ExpandedWorkoutJob(this, 1))
        } else {
            ErrorReporter.report("Cannot open ExpandedWorkoutActivity without an id or Type")
        }
    }

    private fun updateUiState(state: WorkoutState?) {
        // A shared workout is shown by UiActionDispatcher 6: its title, and its repeat button that saves it.
        if (type == ExpandedWorkoutType.SHARED_WORKOUT) {
            UiActionDispatcher(this, 6).invoke(ExpandedWorkoutState().also { it.details = state?.user; it.workout = state?.workout; it.showActions = true })
            invalidateOptionsMenu()
            return
        }
        // A regular workout is bound only when both the workout and its user are present;
        // otherwise the layout keeps what it showed, but the menu is still refreshed.
        state?.takeIf { it.workout != null && it.user != null }?.let {
            binding.expandedWorkoutLayout.bindWorkout(this, state.user!!, state.workout!!, state.includeActions)
        }
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Only INCLUDE_ACTIONS gets the share, edit and delete items; the other types add no items
        // of their own.
        if (type == ExpandedWorkoutType.INCLUDE_ACTIONS) {
            menuInflater.inflate(R.menu.menu_share_edit_delete, menu)
            MenuUtil.applyTheme(this, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opened with the start button (the scheduled workout's reminder, through MainActivity): start hands the id back.
        if (item.itemId == R.id.menu_item_start_workout && intent.getBooleanExtra("key_show_button", false)) {
            setResult(RESULT_OK, Intent().putExtra("id", intent.getStringExtra("key_id")))
            finish()
            return true
        }
        // Other items go to the menu handler with the current workout, and are skipped while no
        // workout has loaded yet.
        viewModel.uiStateSource.value?.workout?.let { workout ->
            if (optionsMenuHandler.value.onMenuItemClick(item, workout)) {
                return true
            }
        }

        // Up acts like back, and the call then still falls through to the superclass's result.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The app bar, collapsing toolbar and toolbar heights are matched again on each resume.
        AppUtils2.syncToolbarHeight(binding.appBar, binding.collapsingToolbarLayout, binding.toolbar)
    }
}
