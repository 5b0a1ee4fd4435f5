/*
 * Shows a toolbar titled with an exercise's localized name above ExerciseInstructionsFragment.
 * onCreate reads the exercise id from the intent, asks ExerciseDetailViewModel to load it and
 * derives the title from the view model's stateRef, while the fragment is added once into
 * fragmentContainerView.
 */
package io.sydarix.strong.ui.main.exercises

import androidx.lifecycle.ViewModelProvider
import unnamed.ActivityInjector
import unnamed.ComponentManager
import unnamed.HasComponent
import unnamed.ViewModelFactories

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import dagger.hilt.android.AndroidEntryPoint
import io.sydarix.strong.R
import unnamed.BaseActivity
import unnamed.ExerciseDetailViewModel
import unnamed.ExerciseInstructionsFragment
import unnamed.Loaded
import unnamed.ToolbarBinding

@AndroidEntryPoint
class ExerciseInstructionsActivity : BaseActivity(), HasComponent {
    // The part Hilt generates for an @AndroidEntryPoint activity: ActivityInjector (id 9) injects
    // it once, and its view models come from the component's factory.
    @JvmField
    var injected = false
    private val componentManager by lazy { ComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 9))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    private val viewModel: ExerciseDetailViewModel by viewModels()
    private lateinit var binding: ToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra is required: if "key_exercise_id" is absent, !! throws a NullPointerException
        // and the screen crashes during onCreate.
        val exerciseId = intent.getStringExtra("key_exercise_id")!!
        viewModel.loadExercise(exerciseId)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The title reads "..." until the state is Loaded; distinctUntilChanged drops emissions
        // that map to the same text, so the title is set only when it actually changes.
        viewModel.stateRef
            .map { state -> if (state is Loaded) state.exercise.localizedName else "..." }
            .distinctUntilChanged()
            .observe(this) { title = it }

        // After recreation the FragmentManager restores the fragment from saved state, so adding
        // it again would put a second instance in the container.
        if (savedInstanceState == null) {
            val fragment = ExerciseInstructionsFragment()
            supportFragmentManager.commit {
                add(R.id.fragmentContainerView, fragment, "instructionsFragment")
            }
        }
    }
}
