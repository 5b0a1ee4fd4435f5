/*
 * Shows instructions for one exercise under a toolbar titled with the exercise name. open puts the
 * exercise's combined id into the intent. onCreate reads the id back and loads the exercise from
 * Realm before placing the instructions fragment. The fragment reads the exercise back through the
 * Callback method getExercise.
 */
package io.sydarix.strong.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.sydarix.strong.R
import io.sydarix.strong.data.db.RealmDB
import io.sydarix.strong.data.models.realm.Exercise
import io.sydarix.strong.data.models.strong.StrongExercise
import io.sydarix.strong.databinding.ActivityExerciseInstructionsBinding
import io.sydarix.strong.main.exercises.exercise_detail.instructions.ExerciseInstructionsFragment
import io.sydarix.strong.util.helpers.UniquenessHelper

class ExerciseInstructionsActivity : BaseActivity(), ExerciseInstructionsFragment.Callback {
    companion object {
        /**
         * Intent extra holding the combined id that open writes and onCreate reads.
         */
        val KEY_EXERCISE_COMBINED_ID = "key_exercise_combined_id"

        @JvmStatic
        fun open(context: Context, exercise: StrongExercise) {
            val intent = Intent(context, ExerciseInstructionsActivity::class.java)
            intent.putExtra(KEY_EXERCISE_COMBINED_ID, UniquenessHelper.getCombinedIdForStrongExercise(exercise))
            context.startActivity(intent)
        }
    }

    private lateinit var exercise: Exercise
    var exerciseCombinedId = ""
    private lateinit var binding: ActivityExerciseInstructionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExerciseInstructionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra must be present, or the !! throws. Starting the activity through open
        // guarantees it.
        exerciseCombinedId = intent.getStringExtra(KEY_EXERCISE_COMBINED_ID)!!
        // This load comes before showFragment so that getExercise already has a value when the
        // fragment asks for it.
        exercise = RealmDB.getInstance().getExercise(exerciseCombinedId)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        supportActionBar?.title = exercise.name

        // replace is also called when the activity is recreated, so a fresh fragment takes the
        // place of any restored one.
        showFragment()
    }

    private fun showFragment() {
        val fragment = ExerciseInstructionsFragment.newInstance()
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, "instructionsFragment")
                .commit()
    }

    /**
     * Returns the lateinit field, which throws if called before onCreate has loaded it.
     */
    override fun getExercise(): Exercise = exercise
}
