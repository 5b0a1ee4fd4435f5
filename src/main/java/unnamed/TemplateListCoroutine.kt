package unnamed

import android.content.Intent
import io.sydarix.strong.ui.log_workout.LogWorkoutActivity
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The templates tab's collectors, launched in the view's lifecycle scope: mode 1 puts each new list
 * of rows into the adapter; any other mode shows the view model's error events and opens
 * the screens its events ask for.
 */
class TemplateListCoroutine(
    val fragment: TemplateListFragment,
    continuation: Continuation<Any?>?,
    val mode: Byte
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { collect() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    private suspend fun collect() {
        val viewModel = fragment.viewModel
        when (mode.toInt()) {
            1 -> viewModel.templatesState.collect { rows ->
                @Suppress("UNCHECKED_CAST")
                fragment.adapter.submitItems(rows as List<ListRow>).dispatchUpdatesTo(fragment.adapter)
            }
            else -> viewModel.eventBuffer.collect { event ->
                if (event is ShowErrorEvent) {
                    (fragment.requireActivity() as BaseActivity).onError(event.error)
                } else if (event is OpenRoutineEvent) {
                    // A new or edited template opens in the workout editor (RoutineEventHandler's LogWorkout)
                    val intent = Intent(fragment.requireContext(), LogWorkoutActivity::class.java)
                    intent.putExtra("key_routine_id", event.id)
                    fragment.startActivity(intent)
                } else if (event is OpenWorkoutEvent) {
                    // A tapped template opens its preview; the result goes to the activity (RoutineEventHandler's OpenTemplate)
                    fragment.activity?.startActivityForResult(ExpandedTemplateActivity.createIntent(fragment.requireActivity(), event.id), 3001)
                } else if (event is ToggleAction) {
                    // Share (the card menu): a private template is made public (the write the event carries), then the server's link to it goes to the share sheet
                    if (!event.isPublic) ((viewModel.database as WorkoutRepository).primary as LocalStore).write(event.makePublic as Function1<*, *>)
                    val link = (fragment.generatedComponent() as FragmentComponentImpl).singletonComponent.accountRemoteSource().fetchUserSettings(event.templateId)
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link.url)
                    fragment.startActivity(Intent.createChooser(send, null))
                }
            }
        }
    }
}
