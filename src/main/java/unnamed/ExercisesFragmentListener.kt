package unnamed

import androidx.activity.result.ActivityResultCallback
import io.sydarix.strong.ui.main.exercises.exercise_detail.ExerciseDetailActivity

/**
 * ExercisesFragment's listener: hears the new-exercise screen's result, the list's taps and
 * checks (as its adapter's host), and gives the sort popup the fragment whose view model it
 * updates.
 */
class ExercisesFragmentListener(@JvmField val fragment: ExercisesFragment) :
    ActivityResultCallback<Any?>, ExerciseHost {

    /** In a selecting mode, an exercise created from the list is checked as if tapped. */
    override fun onActivityResult(result: Any?) {
        val created = result as NewExerciseResult? ?: return
        val mode = fragment.viewModel.mode
        if (mode == ExerciseMode.VIEW_EXERCISE) return
        @Suppress("UNCHECKED_CAST")
        (fragment.adapter.selectedNamesSet as ArrayList<String>).add(created.id)
        fragment.adapter.notifyDataSetChanged()
        fragment.updateFabs(true, mode)
    }

    /** The host may take the tap by returning true; otherwise the exercise's detail opens. */
    override fun onExerciseClick(exercise: Exercise) {
        val callback = fragment.callback
        if (callback == null || !callback.onExerciseClicked(exercise)) {
            ExerciseDetailActivity.launch(fragment.requireContext(), exercise.id)
        }
    }

    override fun onExerciseSelected(exercise: Exercise, isSelected: Boolean) {
        fragment.updateFabs(isSelected, fragment.viewModel.mode)
    }
}
