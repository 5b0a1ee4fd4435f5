package unnamed

import io.sydarix.strong.ui.settings.edit_profile.EditProfileActivity
import kotlinx.coroutines.coroutineScope

internal suspend fun EditProfileActivity.loadEditProfile() {
    val viewModel = getViewModel()
    // Returns only after all work started inside this scope has completed.
    coroutineScope {
        viewModel.loadEditProfile()
    }
}

suspend fun ExerciseSortController.loadSortedExercises() {
    localChartsPositionStorage()
    // Throws if no value has been set yet, because of the !! below.
    val holder = data
    // Set the current value again so that observers are notified.
    holder.value = holder.value!!
}
