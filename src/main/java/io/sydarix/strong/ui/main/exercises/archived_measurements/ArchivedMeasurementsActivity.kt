/*
 * Lists exercises from StateViewModel in an ExerciseListAdapter in VIEW_EXERCISE mode and opens
 * ExerciseDetailActivity for a tapped exercise. The activity is handed to the adapter and
 * implements onExerciseClick and onExerciseSelected, the latter doing nothing here. Each
 * liveStateView emission passes its exercises through a CallbackDispatcher built with this
 * activity, and bottom system bar insets are turned into padding.
 */
package io.sydarix.strong.ui.main.exercises.archived_measurements

import androidx.lifecycle.ViewModelProvider
import unnamed.ActivityInjector
import unnamed.ComponentManager
import unnamed.HasComponent
import unnamed.ViewModelFactories

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.sydarix.strong.ui.main.exercises.exercise_detail.ExerciseDetailActivity
import unnamed.BaseActivity
import unnamed.CallbackDispatcher
import unnamed.Exercise
import unnamed.ExerciseHost
import unnamed.ExerciseListAdapter
import unnamed.ExerciseListener
import unnamed.ExerciseMode
import unnamed.ExerciseSelectionListener
import unnamed.StateViewModel

@AndroidEntryPoint
class ArchivedMeasurementsActivity : BaseActivity(), ExerciseHost, HasComponent {
    // The part Hilt generates for an @AndroidEntryPoint activity: ActivityInjector (id 3) injects
    // it once, and its view models come from the component's factory.
    @JvmField
    var injected = false
    private val componentManager by lazy { ComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 3))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val viewModel: StateViewModel by viewModels()
    /**
     * Created when the activity is constructed, with this activity passed in; onCreate then
     * attaches it to the list.
     */
    @JvmField val adapter = ExerciseListAdapter(ExerciseMode.VIEW_EXERCISE, this, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = io.sydarix.strong.databinding.ActivityArchivedMeasurementsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The root adds the system bar height as bottom padding and consumes the insets, so the
        // list does not add the same height a second time.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            // updatePadding sets the value rather than adding to it, so a later inset dispatch
            // with a different bar height replaces the padding.
            v.updatePadding(bottom = bottomInset)
            WindowInsetsCompat.CONSUMED
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.list) { v, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            v.updatePadding(bottom = bottomInset)
            // Returns the insets unchanged, so this listener does not stop them at the list.
            insets
        }
        setSupportActionBar(binding.toolbar)

        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(this)

        // Each emission creates a new CallbackDispatcher for this activity and invokes it with the
        // emitted exercises; the observer only runs while the activity is at least started.
        viewModel.liveStateView.observe(this) { CallbackDispatcher(this, 10).invoke(it.exercises) }
    }

    /**
     * Home, the toolbar's up arrow, finishes the activity; every item, home included, is still
     * passed to super and its result returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onExerciseSelected(exercise: Exercise, isSelected: Boolean) {
        // Selection is ignored on this screen
    }

    override fun onExerciseClick(exercise: Exercise) {
        // Only the exercise's id is handed to ExerciseDetailActivity.launch.
        ExerciseDetailActivity.launch(this, exercise.id)
    }
}
