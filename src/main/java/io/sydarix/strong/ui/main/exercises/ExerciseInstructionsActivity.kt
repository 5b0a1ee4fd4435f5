package io.sydarix.strong.ui.main.exercises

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
import unnamed.ToolbarBinding

@AndroidEntryPoint
class ExerciseInstructionsActivity : BaseActivity() {

    private val viewModel: ExerciseDetailViewModel by viewModels()
    private lateinit var binding: ToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The exercise id extra is required. Starting this activity without it throws a
        // NullPointerException here.
        val exerciseId = intent.getStringExtra("key_exercise_id")!!
        viewModel.loadExercise(exerciseId)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The title shows "..." until the state is Loaded. distinctUntilChanged keeps the title
        // from being set again when other parts of the state change.
        viewModel.stateRef
            .map { state -> if (state is Loaded) state.exercise.name else "..." }
            .distinctUntilChanged()
            .observe(this) { binding.toolbar.title = it }

        val fragment = ExerciseInstructionsFragment()
        supportFragmentManager.commit {
            add(R.id.fragmentContainerView, fragment, "instructionsFragment")
        }
    }
}
