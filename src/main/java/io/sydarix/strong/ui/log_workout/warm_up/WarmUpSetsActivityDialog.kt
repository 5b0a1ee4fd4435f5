/*
 * Shows a dialog for editing the list of warm-up sets of one set group's exercise. onCreate sets
 * up a RecyclerView with swipe handling and reads the measurement id, work-set value, triggered
 * flag and group id from the intent. It loads the group and exercise into the view model, seeds
 * the list with defaults on a fresh start, and then collects warmUpSetsFlow into the adapter. The
 * increment and decrement buttons add a set or remove the last one through the view model; Done
 * saves and returns RESULT_OK, while back only finishes.
 */
package io.sydarix.strong.ui.log_workout.warm_up

import androidx.lifecycle.ViewModelProvider
import unnamed.ActivityInjector
import unnamed.ComponentManager
import unnamed.HasComponent
import unnamed.ViewModelFactories

import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper as TouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import io.sydarix.strong.R

import kotlinx.coroutines.launch

import unnamed.AppLog
import unnamed.BaseDialogActivity
import unnamed.Exercise
import unnamed.LoadedExercise
import unnamed.PickerInputListener as PickerKeyboardListener
import unnamed.SwipeHelperCallback
import unnamed.ThemeSettings
import unnamed.WarmUpSetSelection
import unnamed.WarmUpSetsAdapter
import unnamed.WarmUpSetsBinding
import unnamed.WarmUpSetsViewModel

/**
 * Activity that creates warm-up sets for a set group.
 */
@AndroidEntryPoint
class WarmUpSetsActivityDialog: BaseDialogActivity(), PickerKeyboardListener, HasComponent {
    // The part Hilt generates for an @AndroidEntryPoint activity: ActivityInjector (id 27) injects
    // it once, and its view models come from the component's factory.
    @JvmField
    var injected = false
    private val componentManager by lazy { ComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 27))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    val viewModel6 by viewModels<WarmUpSetsViewModel>()
    lateinit var binding: WarmUpSetsBinding

    companion object {

        const val DEFAULT_MODE = 0
    }

    lateinit var adapter: WarmUpSetsAdapter
    /** The warm-up config of the last state shown (DispatchingFlowCollector kind 10). */
    var warmUpConfig: Any? = null

    var workSetIndex: unnamed.WarmUpFormula? =  null // the warm-up set whose picker is open (TypefaceCallback 3)
    var worksetValue: Double = 0.0

    override fun applyTheme() {
        val ui = ThemeSettings.getAppTheme(this)
        // The theme is taken from the dialog variant of the current app theme.
        setTheme(ui.dialogTheme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WarmUpSetsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.let { argument ->
            // Init RecyclerView
            adapter = WarmUpSetsAdapter(this)
            // The swipe callback receives the adapter, so swipe gestures act on the adapter's
            // rows.
            val swipeHelperCallback = SwipeHelperCallback(this, adapter)
            val itemTouchHelper = TouchHelper(swipeHelperCallback)
            itemTouchHelper.attachToRecyclerView(binding.dialogRecyclerView)

            binding.dialogRecyclerView.layoutManager = LinearLayoutManager(
                /* context = */ this
            )
            binding.dialogRecyclerView.adapter = adapter
            binding.dialogRecyclerView.setHasFixedSize(false)

            // Get arguments from activity

            val measurementId = argument.getStringExtra("extraMeasurementId")
            // A missing work-set value defaults to 0.0, while a missing setGroupId throws at the
            // !! two lines below.
            val workSetValue = argument.getDoubleExtra("argsWorkSet", 0.0)
            val hasWarmupTriggered = argument.getBooleanExtra("argsHasWarmUpSets", false)
            val groupId = argument.getStringExtra("setGroupId")!!

            // Bind UI

            binding.increment.setOnClickListener { onIncrementClicked() }
            binding.decrement.setOnClickListener { onDecrementClicked() }
            binding.done.setOnClickListener { onExitClicked() }
            binding.inputView.setPickerKeyboardListener(this)
            // Goes to the setTitle override below, which needs binding, so it must follow the
            // inflate call.
            setTitle(
                if (hasWarmupTriggered) {
                    R.string.warm_up__title_triggered
                } else {
                    R.string.warm_up__title
                }
            )

            val warmUpSets = viewModel6.warmUpSets
            val setGroup = viewModel6.setGroupRepository.findById(groupId)!!
            viewModel6.setGroup = setGroup
            // A null id is looked up as an empty string; if nothing is found, onCreate returns
            // before the list is seeded or collected, so the adapter stays empty.
            val lookup = viewModel6.measurementRepository.findExerciseWrapper(measurementId ?: "")
            if (lookup == null) {
                AppLog.logWarning("Measurement not found with id " + (measurementId ?: ""))
                return
            }
            // A view model kept over a recreation already holds the measurement and the user's list.
            val keptModel = viewModel6.measurement != null
            viewModel6.measurement = (lookup as LoadedExercise<*>).value as Exercise
            // On a fresh start the list is cleared first so the loaded defaults replace any existing
            // entries instead of being appended; a recreated activity keeps the view model's list.
            if (!keptModel) {
                warmUpSets.clear()
                warmUpSets.addAll(viewModel6.loadWarmUpDefaults())
            }
            // Assigned before refreshWarmUpSets so the refresh uses this work-set value.
            viewModel6.workSetValue = workSetValue
            viewModel6.refreshWarmUpSets()

            // The collector runs in lifecycleScope and stops when the activity is destroyed; each
            // emission is rendered together with the work-set value from the intent.
            lifecycleScope.launch {
                viewModel6.warmUpSetsFlow.collect { sets ->
                    adapter.update(sets, workSetValue)
                }
            }
            // Back closes the dialog without calling saveWarmUpSets and without setting a result.
            onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            })
        } ?: run {
            AppLog.logError("Intent cannot be null as we need workset and weightUnitValue to be set")
            return
        }
    }

    private fun onIncrementClicked() {
        viewModel6.addWarmUpSet()
    }

    private fun onDecrementClicked() {
        viewModel6.removeLastWarmUpSet()
    }

    private fun onExitClicked() {
        // The sets are saved before the result is set and the activity finishes.
        viewModel6.saveWarmUpSets()
        setResult(RESULT_OK)
        finish()
    }

    override fun finish() {
        super.finish()
        // Applies to every close, whether from Done or back: no enter animation, and the dialog
        // slides out.
        overridePendingTransition(0, R.anim.slide_out)
    }

    /**
     * Writes the title into the toolbar text view instead of the window title.
     */
    override fun setTitle(visibleText: Int) {
        binding.toolbarText.setText(visibleText)
    }

}
