package unnamed

import android.widget.CompoundButton

/**
 * A filter chip of ChipFilterDialogFragment: checking it adds filter to the exercise list's state,
 * unchecking removes it; kind 0 is a body part (TagRef), kind 1 a category (ExerciseCategory).
 */
class ChipCheckListener(
    @JvmField val fragment: ChipFilterDialogFragment,
    @JvmField val filter: Any,
    @JvmField val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        val uiState = fragment.viewModel.uiState
        val state = uiState.value ?: return
        val bodyParts = if (kind == 0) toggled(state.filterBodyParts, checked) else state.filterBodyParts
        val categories = if (kind == 1) toggled(state.filterCategories, checked) else state.filterCategories
        uiState.value = ExercisesUiState(state.currentSortingOption, state.sortAscending, state.query, bodyParts, categories)
    }

    private fun toggled(filters: List<*>, checked: Boolean): List<Any?> =
        if (checked) (filters - filter) + filter else filters - filter
}
