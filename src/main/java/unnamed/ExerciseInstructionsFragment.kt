package unnamed

import androidx.fragment.app.Fragment

/**
 * The instructions screen's content (ExerciseInstructionsActivity adds it under
 * "instructionsFragment"). Nothing in the program shows its views, so it has none.
 */
class ExerciseInstructionsFragment : Fragment()
