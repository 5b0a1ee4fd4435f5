package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The exercise being edited (state) and the edited copies pushed to be saved (updates).
 */
class EditExerciseViewModel : ViewModel() {
    @JvmField
    val state = MutableStateFlow<EditExerciseState?>(null)

    @JvmField
    val updates = MutableSharedFlow<Exercise>(extraBufferCapacity = 64)
}
