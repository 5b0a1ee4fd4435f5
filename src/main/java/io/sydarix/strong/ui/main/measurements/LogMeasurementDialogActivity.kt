/*
 * Dialog-style screen that logs a new body measurement or edits an existing one. onCreate applies
 * the user's theme, inflates the layout, builds the value field, wires the buttons and reads the
 * intent, then starts the view model's work and the job that pushes state into the views.
 * "measurement_type_id" picks the measurement type and title. An optional "measurement_id"
 * switches the dialog to editing: the delete button appears and save is relabelled. The step
 * buttons change the field and copy its text into the view model. When the soft keyboard opens,
 * the button row slides up.
 */
package io.sydarix.strong.ui.main.measurements

import androidx.lifecycle.ViewModelProvider
import unnamed.ActivityInjector
import unnamed.ComponentManager
import unnamed.HasComponent
import unnamed.ViewModelFactories

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import io.sydarix.strong.R
import io.sydarix.strong.ui.log_workout.TextFieldView
import java.util.Calendar
import kotlinx.coroutines.launch
import unnamed.CommonUtils
import unnamed.KeyboardAwareActivity
import unnamed.LogMeasurementClickListener
import unnamed.LogMeasurementJob
import unnamed.MeasurementDialogBinding
import unnamed.MeasurementType
import unnamed.MeasurementViewModel
import unnamed.MultiTextWatcher
import unnamed.SharedHelpers

@AndroidEntryPoint
class LogMeasurementDialogActivity : KeyboardAwareActivity(), HasComponent {
    // The part Hilt generates for an @AndroidEntryPoint activity: ActivityInjector (id 17) injects
    // it once, and its view models come from the component's factory.
    @JvmField
    var injected = false
    private val componentManager by lazy { ComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 17))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    val calendar = Calendar.getInstance()
    val viewModel: MeasurementViewModel by viewModels()
    lateinit var binding: MeasurementDialogBinding
    lateinit var measurementType: MeasurementType
    lateinit var textFieldView: TextFieldView

    companion object {
        const val defaultFlags : Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before the layout is inflated, so the inflated views take its
        // attributes.
        setTheme(CommonUtils.getThemeSettings(this).themeResId)
        themeApplied = true
        binding = MeasurementDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initTextField must run before setupListeners, because the step buttons' handlers use
        // textFieldView, which is a lateinit.
        initTextField()
        setupListeners()
        loadIntentData()
        lifecycleScope.launch { viewModel.logMeasurement() }
        // The state reaches the views (cell type, value, date, unit, save) while started.
        lifecycleScope.launch(block = LogMeasurementJob(this, 1))
    }

    private fun initTextField() {
        with(binding.valueContainer) {
            // Clears whatever the container held, so the new field is its only child.
            removeAllViews()

            textFieldView = TextFieldView(this@LogMeasurementDialogActivity, null).apply {
                layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                // Fills the container and is centred horizontally, with the error state cleared
                // when the dialog first shows.
                gravity = Gravity.CENTER_HORIZONTAL
                setError(false)
            }
            textFieldView.setTextWatcher(MultiTextWatcher(this@LogMeasurementDialogActivity, 2))
            addView(textFieldView)
        }
    }

    private fun setupListeners() {
        binding.decrement.setOnClickListener {
            textFieldView.decrement()
            // After each step the field's text becomes the view model's value, so the stored value
            // follows the buttons and not only typing.
            viewModel.updateMeasurementValue(textFieldView.text.toString())
        }
        binding.increment.setOnClickListener {
            textFieldView.increment()
            viewModel.updateMeasurementValue(textFieldView.text.toString())
        }
        // Save and delete write and close the dialog; cancel closes it; the date button opens the
        // date picker, so a measurement can be dated back.
        binding.save.setOnClickListener(LogMeasurementClickListener(this, 0))
        binding.delete.setOnClickListener(LogMeasurementClickListener(this, 2))
        binding.cancelButton.setOnClickListener(LogMeasurementClickListener(this, 1))
        binding.dateButton.setOnClickListener(LogMeasurementClickListener(this, 3))
    }

    private fun loadIntentData() {
        // Extras are required, as is the measurement type; the measurement id is optional and is
        // null for a new entry.
        intent.extras!!.run {
            measurementType = getSerializable("measurement_type_id")!! as MeasurementType
            val measurementId = getString("measurement_id")
            // The id, possibly null, is passed along, so the view model loads an existing entry or
            // starts a blank one.
            viewModel.viewModelScope.launch { viewModel.loadMeasurement(measurementType, measurementId) }
            binding.title.text = SharedHelpers.getLabel(measurementType, this@LogMeasurementDialogActivity)
            // An id means editing a stored entry. Without one, the delete button and the save
            // label keep their layout defaults.
            if (measurementId != null) {
                binding.delete.visibility = View.VISIBLE
                binding.save.text = this@LogMeasurementDialogActivity.getString(R.string.saveLabel)
            }
        }
    }

    override fun onKeyboardVisibilityChanged(visibilityDelta: Int, isOpen: Boolean) {
        // The row moves up by half the keyboard's height: a delta of 600 gives a translationY of
        // -300, and a closed keyboard resets it to 0.
        val translationY = if (isOpen) (0 - visibilityDelta) / 2f else 0f
        binding.buttonsLayout.animate().translationY(translationY).setInterpolator(keyboardInterpolator).setDuration(keyboardAnimationDuration.toLong()).start()
    }
}
