/*
 * Lets the user edit three rest-timer durations (first set, warm-up sets, work sets) for the
 * context chosen by the MODE extra: 0 for a set group, 1 for a single exercise, 2 for global
 * defaults. onCreate reads MODE and DATA and fills the view model's exercise, fallbackValues,
 * suppliedInitData and screenState for that mode. bindField then uses fallbackValues for each
 * field's hint and suppliedInitData for its starting text, and sends every edit back through
 * updateFieldValueOnInput. The start button calls submitMechanics; once onMechanicsSubmittedAsync
 * turns non-null, the activity returns RESULT_OK with the original DATA and closes.
 */
package io.sydarix.strong.ui.log_workout.rest_timer_mechanics

import androidx.lifecycle.ViewModelProvider
import io.sydarix.strong.R
import unnamed.ActivityInjector
import unnamed.ComponentManager
import unnamed.HasComponent
import unnamed.ViewModelFactories

import android.os.Bundle

import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import dagger.hilt.android.AndroidEntryPoint

import io.sydarix.strong.ui.log_workout.TextFieldView

import unnamed.ValueFormatter2
import unnamed.CellSet
import unnamed.Exercise
import unnamed.LoadedExercise
import unnamed.KeyboardAwareActivity
import unnamed.MechanicsScreenState
import unnamed.RestTimerMechanicsBinding
import unnamed.RestTimerMode
import unnamed.RestTimerMechanicsViewModel
import unnamed.RestTimerSetKind
import unnamed.formatDluResilientWithEquality

@AndroidEntryPoint
class RestTimerMechanicsActivity : KeyboardAwareActivity(), HasComponent {
    // The part Hilt generates for an @AndroidEntryPoint activity: ActivityInjector (id 23) injects
    // it once, and its view models come from the component's factory.
    @JvmField
    var injected = false
    /**
     * Created lazily, so the component manager only exists once generatedComponent is first
     * called.
     */
    private val componentManager by lazy { ComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 23))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    val viewModel: RestTimerMechanicsViewModel by viewModels()
    lateinit var binding: RestTimerMechanicsBinding

    companion object {
        /**
         * Equals the set-group branch (MODE 0) handled in onCreate.
         */
        const val DEFAULT_MODE = 0
    }

    // Lifts the content by half the keyboard height while the keyboard is shown.
    override fun onKeyboardVisibilityChanged(keyboardHeight: Int, isVisible: Boolean) {
        // The float division keeps half pixels: a height of 801 gives -400.5f, which moves the
        // content up; hiding the keyboard animates back to 0.
        val translation = if (isVisible) -keyboardHeight / 2.0f else 0.0f
        binding.contentLayout.animate()
            .translationY(translation)
            .setInterpolator(keyboardInterpolator)
            .setDuration(keyboardAnimationDuration)
            .start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RestTimerMechanicsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Closing by tapping outside never calls setResult, so the caller gets the default
        // RESULT_CANCELED.
        binding.background.setOnClickListener { finish() }
        dismissKeyboardOnTouch = false

        // Launching without extras throws here, while a missing MODE reads as 0 and selects the
        // set-group branch.
        val extras = intent.extras!!
        val mode = extras.getInt("MODE")
        // DATA is read with a safe cast, so a non-string value becomes null and modes 0 and 1 then
        // throw at data!!.
        val data = extras.get("DATA") as? String
        val screenState = viewModel.screenState
        val suppliedInitData = viewModel.suppliedInitData
        viewModel.mode = mode
        when (mode) {
            // Opened for a set group: DATA is the set group id.
            0 -> {
                // A set group id that is not found throws instead of showing an empty screen.
                val setGroup = viewModel.setGroupRepository.findById(data!!)!!
                viewModel.setGroup = setGroup
                // One set with its own restTimer is enough to mark the group as custom, and every
                // set is cast to CellSet, so a set of another type throws here.
                val hasCustomTimers = setGroup.sets.any { (it as CellSet).restTimer != null }
                // The exercise reference is resolved through get(), and a group without one fails
                // at the !! on the next line.
                val exercise = setGroup.exercise?.get() as Exercise?
                viewModel.exercise = exercise!!
                // viewModel.exercise is assigned first, before these lookups; fallbackValues
                // become the field hints in bindField.
                viewModel.fallbackValues = mapOf(
                    RestTimerSetKind.FIRST_SET to viewModel.provideDluPreferences()
                        .effectiveRestTimer(RestTimerSetKind.FIRST_SET, viewModel.provideExercise()),
                    RestTimerSetKind.WARM_UP_SETS to viewModel.provideDluPreferences()
                        .effectiveRestTimer(RestTimerSetKind.WARM_UP_SETS, viewModel.provideExercise()),
                    RestTimerSetKind.WORK_SETS to viewModel.provideDluPreferences()
                        .effectiveRestTimer(RestTimerSetKind.WORK_SETS, viewModel.provideExercise())
                )
                // suppliedInitData becomes the starting text of each field; a null entry leaves
                // that field empty.
                suppliedInitData[RestTimerSetKind.FIRST_SET] = viewModel.provideDluPreferences()
                    .savedRestTimer(RestTimerSetKind.FIRST_SET, viewModel.provideDluUnitProvider())
                suppliedInitData[RestTimerSetKind.WARM_UP_SETS] = viewModel.provideDluPreferences()
                    .savedRestTimer(RestTimerSetKind.WARM_UP_SETS, viewModel.provideDluUnitProvider())
                suppliedInitData[RestTimerSetKind.WORK_SETS] = viewModel.provideDluPreferences()
                    .savedRestTimer(RestTimerSetKind.WORK_SETS, viewModel.provideDluUnitProvider())
                // The custom flag picks the string used for both text slots: custom when any set
                // has its own timer, default otherwise.
                screenState.value = MechanicsScreenState(
                    hasCustomTimers,
                    if (hasCustomTimers) R.string.rest_timer__mechanics_custom else R.string.rest_timer__mechanics_default,
                    if (hasCustomTimers) R.string.rest_timer__mechanics_custom else R.string.rest_timer__mechanics_default,
                    0
                )
            }
            // Opened for a single exercise: DATA is its id.
            1 -> {
                // The lookup is cast to LoadedExercise, so any other wrapper type throws a
                // ClassCastException.
                val lookup = viewModel.exerciseRepository.findExerciseWrapper(data!!)!!
                viewModel.exercise = (lookup as LoadedExercise<*>).value as Exercise
                viewModel.fallbackValues = mapOf(
                    RestTimerSetKind.FIRST_SET to viewModel.provideDluPreferences()
                        .effectiveRestTimer(RestTimerSetKind.FIRST_SET, viewModel.provideExercise()),
                    RestTimerSetKind.WARM_UP_SETS to viewModel.provideDluPreferences()
                        .effectiveRestTimer(RestTimerSetKind.WARM_UP_SETS, viewModel.provideExercise()),
                    RestTimerSetKind.WORK_SETS to viewModel.provideDluPreferences()
                        .effectiveRestTimer(RestTimerSetKind.WORK_SETS, viewModel.provideExercise())
                )
                suppliedInitData[RestTimerSetKind.FIRST_SET] = viewModel.provideDluPreferences()
                    .savedRestTimer(RestTimerSetKind.FIRST_SET, viewModel.provideDluUnitProvider())
                suppliedInitData[RestTimerSetKind.WARM_UP_SETS] = viewModel.provideDluPreferences()
                    .savedRestTimer(RestTimerSetKind.WARM_UP_SETS, viewModel.provideDluUnitProvider())
                suppliedInitData[RestTimerSetKind.WORK_SETS] = viewModel.provideDluPreferences()
                    .savedRestTimer(RestTimerSetKind.WORK_SETS, viewModel.provideDluUnitProvider())
                // The lookups above match mode 0; only the screen state differs, with no custom
                // flag.
                screenState.value = MechanicsScreenState(false, R.string.all__rest_timer_settings, R.string.rest_timer__saved_work, R.string.rest_timer__saved_warm_up)
            }
            // Global defaults.
            2 -> {
                viewModel.exercise = viewModel.provideExercise()
                // The fallbacks are fixed: the first-set hint is 120 passed through the formatter,
                // while the two zeros show the all__none placeholder.
                viewModel.fallbackValues = mapOf(
                    RestTimerSetKind.FIRST_SET to 120,
                    RestTimerSetKind.WARM_UP_SETS to 0,
                    RestTimerSetKind.WORK_SETS to 0
                )
                suppliedInitData[RestTimerSetKind.FIRST_SET] = viewModel.provideDluPreferences()
                    .defaultRestTimer(RestTimerSetKind.FIRST_SET, viewModel.provideDluUnitProvider(), false, false)
                suppliedInitData[RestTimerSetKind.WARM_UP_SETS] = viewModel.provideDluPreferences()
                    .defaultRestTimer(RestTimerSetKind.WARM_UP_SETS, viewModel.provideDluUnitProvider(), false, false)
                suppliedInitData[RestTimerSetKind.WORK_SETS] = viewModel.provideDluPreferences()
                    .defaultRestTimer(RestTimerSetKind.WORK_SETS, viewModel.provideDluUnitProvider(), false, false)
                screenState.value = MechanicsScreenState(false, R.string.all__rest_timer_settings, R.string.rest_timer__default_work, R.string.rest_timer__default_warm_up)
            }
        }
        // The toolbar title is updated on every emission of mechanicsLocalData, using its
        // titleRes.
        viewModel.mechanicsLocalData.observe(this) { state ->
            binding.toolbarText.setText(state.titleRes)
        }

        // Must run after the mode branch, since bindField reads fallbackValues with !! and also
        // reads suppliedInitData.
        bindField(binding.restTimerFirstSet, RestTimerSetKind.FIRST_SET)
        bindField(binding.restTimerWarmupSets, RestTimerSetKind.WARM_UP_SETS)
        bindField(binding.restTimerWorkSets, RestTimerSetKind.WORK_SETS)
        binding.startButton.setOnClickListener { onStartTimer() }

        // The value is mapped to a boolean and de-duplicated, so finish() runs once when a
        // submission first appears and not on every re-emission. A null value never closes the
        // screen. The saved screen hands its DATA back (MultiModeResultContract 9 and 15).
        viewModel.onMechanicsSubmittedAsync
            .map { it != null }
            .distinctUntilChanged()
            .observe(this) { submitted ->
                if (submitted) {
                    setResult(RESULT_OK, android.content.Intent().putExtra("DATA", data))
                    finish()
                }
            }
    }

    private fun onStartTimer() {
        // Submission completes asynchronously; the screen closes from the
        // onMechanicsSubmittedAsync observer, not here.
        viewModel.submitMechanics()
    }

    /**
     * Sets up one duration field for the given set kind, using the same preferences and unit
     * provider for the hint, the starting text and the parsing of edits.
     */
    fun bindField(field: TextFieldView, program: RestTimerSetKind) {
        val preferences = viewModel.provideDluPreferences()
        val unitProvider = viewModel.provideDluUnitProvider()
        val placeholderString = getString(R.string.all__none)

        with(field) {
            setPreferences(preferences)
            setPreferenceProvider(unitProvider)
            val cellType: ValueFormatter2 = RestTimerMode.REST_TIMER
            setCellType(cellType)

            // Throws if the kind is missing; each of the three mode branches fills all three
            // kinds.
            val providedProgram = viewModel.fallbackValues[program]!!
            // A fallback of 0 shows the "none" placeholder, and any other value is shown as a
            // formatted duration, so 120 and 0 give different hints.
            if (providedProgram == 0) {
                setHint(placeholderString)
            } else {
                setHint(formatDluResilientWithEquality(
                    cellType,
                    this@RestTimerMechanicsActivity,
                    preferences,
                    unitProvider,
                    providedProgram.toFloat(),
                    true
                ))
            }

            // The text is set before the listener below is attached, so this starting value is not
            // reported through updateFieldValueOnInput.
            viewModel.suppliedInitData[program]?.let { delayInSeconds ->
                setText(
                    formatDluResilientWithEquality(
                        cellType,
                        this@RestTimerMechanicsActivity,
                        preferences,
                        unitProvider,
                        delayInSeconds.toFloat(),
                        true
                    )
                )
            }

            // Each change, including clearing the field, passes the raw text to the view model,
            // tagged with this field's kind.
            editText.doAfterTextChanged { text ->
                viewModel.updateFieldValueOnInput(text.toString(), preferences, unitProvider, program)
            }
        }
    }

}
