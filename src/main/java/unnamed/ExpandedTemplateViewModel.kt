package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.sydarix.strong.common.error.DefaultErrorWrapper
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The view model of the expanded template screen (ExpandedTemplateActivity): the template named by
 * the screen's "id" extra and its UI state. Built by ViewModelComponentImpl.
 */
class ExpandedTemplateViewModel @JvmOverloads constructor(
    savedStateHandle: SavedStateHandle,
    @JvmField val repository: WorkoutRepository,
    // The template limit of users without pro (TypedWrapper.canAddWorkout); without it no copy is
    // allowed.
    @JvmField val featureGate: TypedWrapper? = null,
    // The sign-in state, and the server's shared templates (LoaderManagerImpl kind 6) for a shared link's preview.
    sessionHandle: SessionHandle? = null,
    @JvmField val sharedTemplates: LoaderManagerImpl? = null,
) : ViewModel() {

    /** One-time events for the activity (TemplateAction posts them). */
    @JvmField
    val events = MutableSharedFlow<TemplatePreviewEvent>()

    /** Whether a user is signed in (ExpandedTemplateClickListener checks it first). */
    @JvmField
    val session = SignInSession(sessionHandle)

    /** The loaded template; null until it is found (and when no workout has the id). */
    @JvmField
    var workout: Workout? = null

    /** The template's UI state; null until the template has loaded. */
    @JvmField
    val uiState = MutableLiveData<ExpandedTemplateUiState?>()

    /** The same template as workout (the menu and click handlers read it under this name). */
    val template: Workout?
        get() = workout

    /** The same repository as repository (the confirm dialogs read it under this name). */
    val store: WorkoutRepository
        get() = repository

    init {
        val id = savedStateHandle.get<String>("id")
        if (id != null && savedStateHandle.get<Boolean>("KEY_IS_SHARED_TEMPLATE") == true) {
            loadShared(id, savedStateHandle.get<String>("key_user")!!)
        } else if (id != null) {
            load(id)
        }
    }

    /** Reads the template and posts its state; the last-performed date is that of its latest completed run. */
    fun load(id: String) {
        val found = RealmLookup.findWorkout(repository, id) ?: return
        workout = found
        uiState.value = ExpandedTemplateUiState(
            found.getName(), found.setGroups, repository.getLastWorkoutDate(id),
            false, false, true, found.isArchived, found.isGlobal, false,
        )
    }

    /** Reads another user's shared template from the server; its state shows the save button, no menu. */
    fun loadShared(id: String, user: String) {
        viewModelScope.launch {
            val found = try {
                sharedTemplates!!.fetchPath(id, user) as Workout?
            } catch (e: DefaultErrorWrapper) {
                events.emit(ResultEvent(e))
                null
            } ?: return@launch
            workout = found
            uiState.value = ExpandedTemplateUiState(found.getName(), found.setGroups, null, true, false, false, false, found.isGlobal, true)
        }
    }

    /** Saves the shared template as the user's own template, named name, then closes with the saved message. */
    fun saveShared(name: String) {
        val template = workout ?: return
        repository.updateTemplateName(repository.createTemplateFromWorkout(template, "my-templates").id, name)
        viewModelScope.launch(block = TemplateAction(this, null, 4.toByte()))
    }
}
