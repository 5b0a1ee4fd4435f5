package unnamed

import io.sydarix.strong.common.error.DefaultErrorWrapper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * An action of the template preview, launched on its view model; it posts the event the activity
 * acts on. Kind 1 reloads the template (after its archive state changed), 3 reports the template
 * limit, 4 closes with the saved message (after a copy was made), 5 runs the activity's template
 * task, 6 shares the template (as the card's Share), 7 asks for a new name, 11 saves a shared
 * template as a routine, 12 opens scheduling, 14 opens the workout the click just started from the
 * template (its copy, now in progress) and 15 asks before discarding the workout in progress.
 * Kinds 10 and 13 post nothing.
 */
class TemplateAction(
    private val viewModel: ExpandedTemplateViewModel,
    completion: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val template = viewModel.template
        val event: TemplatePreviewEvent? = when (kind.toInt()) {
            1 -> {
                if (template != null) {
                    viewModel.load(template.id)
                }
                null
            }
            3 -> ResultEvent(DefaultErrorWrapper(ErrorCode.SAAS_CREATE_ROUTINE))
            4 -> FinishWithMessageEvent
            5 -> template?.let { TemplateTaskEvent(it) }
            6 -> template?.let { ToggleAction(it.id, it.access == Visibility.PUBLIC, WorkDatabaseTask(16.toByte(), viewModel, it.id)) }
            7 -> template?.let { RenameRoutineEvent(it.getName()) }
            11 -> template?.let { SaveAsRoutineEvent(it.getName()) }
            12 -> template?.let { ScheduleWorkoutsEvent(it.id) }
            14 -> viewModel.repository.getInProgressWorkoutEntry()?.let { StartWorkoutEvent(it.id) }
            15 -> CancelPreviewEvent
            else -> null
        }
        if (event != null) {
            viewModel.events.emit(event)
        }
    }
}
