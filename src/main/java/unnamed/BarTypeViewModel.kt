/*
 * Builds the bar-type list for the screen when the view model is created: the repository's custom
 * bars are merged with five built-in bars, sorted, and published as a new state.
 */
package unnamed

import androidx.lifecycle.ViewModel

class BarTypeViewModel(val savedStateHandle: UserRepository, val barRepository: ApiClient, val resources: StringResources) : ViewModel() {

    val uiState = MutableFlag<BarTypesState>(BarTypesState(emptyList()))
    val uiStateFlow: MutableFlag<BarTypesState> = uiState

    init {
        loadBarTypes()
    }

    val source: User
        get() = (savedStateHandle as UserRealmRepository).getUser()

    fun loadBarTypes() {

        val customBars = barRepository.customBars()
        // Each built-in entry takes both weights from its enum value and its label from string
        // resources, and passes false as the last Bar argument.
        val defaultBars = listOf(BarType.OLYMPIC_BAR, BarType.SHORT_BAR, BarType.EZ_BAR, BarType.HEX_BAR, BarType.NONE)
            .map { Bar(it.name, resources.getString(it.labelRes()), it.kilogramWeight.toDouble(), it.poundWeight.toDouble(), false) }

        val listItems = (customBars + defaultBars).sortedWith(VariableComparator(3))

        // The current state is expected to be present.
        uiState.get()!!
        uiState.set(BarTypesState(listItems))
    }
}
