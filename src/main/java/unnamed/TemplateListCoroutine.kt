package unnamed

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.sydarix.strong.R
import java.io.IOException
import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.ui.log_workout.LogWorkoutActivity
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import retrofit2.HttpException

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
                    // Share (the card menu), in its own coroutine of the tab (RoutineEventHandler's ShareTemplate)
                    event.share(fragment, fragment.requireActivity() as BaseActivity, (viewModel.database as WorkoutRepository).primary as LocalStore,
                        (fragment.generatedComponent() as FragmentComponentImpl).singletonComponent.accountRemoteSource())
                } else if (event is ConfirmStartEvent) {
                    // A workout is running: Yes drops it, then starts the new one; the dialog goes on the activity (RoutineEventHandler's CancelWorkout)
                    val activity = fragment.activity!!
                    val dialog = ConfirmDialog.newInstance(activity.getString(R.string.all__discard_workout_question), activity.getString(R.string.all__discard_workout_detail),
                        activity.getString(R.string.all__yes), activity.getString(R.string.all__cancel))
                    dialog.listener = TypedHolder2(activity, dialog, event.task, 12)
                    dialog.show(activity.supportFragmentManager, "confirmCancelWorkoutMain")
                }
            }
        }
    }
}

/**
 * Shares a template (the card's and the preview's Share) in its own coroutine of owner, so that its
 * error ends neither the screen's event collector nor the app: a private template is made public
 * (the write the event carries), then the server's link to it goes to the share sheet. A template
 * the server does not hold yet (not synced; it answers 404) shows SAVE_WORKOUT_BEFORE_SHARE.
 */
fun ToggleAction.share(owner: LifecycleOwner, activity: BaseActivity, store: LocalStore, remote: AccountRemoteSource) {
    owner.lifecycleScope.launch {
        if (!isPublic) store.write(makePublic as Function1<*, *>)
        try {
            val link = remote.fetchUserSettings(templateId)
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link.url)
            activity.startActivity(Intent.createChooser(send, null))
        } catch (e: HttpException) {
            activity.onError(DefaultErrorWrapper(ErrorCode.SAVE_WORKOUT_BEFORE_SHARE))
        } catch (e: IOException) {
            // No link could be fetched; nothing is shared
        }
    }
}
