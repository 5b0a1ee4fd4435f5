package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/**
 * The screen that edits an exercise's name: the name field forwards the typed text to the view
 * model while it has focus.
 */
class EditExerciseFragment : Fragment() {
    @JvmField
    var binding: EditExerciseBinding? = null

    @JvmField
    val viewModelDelegate: Lazy<EditExerciseViewModel> = viewModels()
}
