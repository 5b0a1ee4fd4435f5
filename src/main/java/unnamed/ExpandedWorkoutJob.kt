package unnamed

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity
import kotlinx.coroutines.CoroutineScope

internal class ExpandedWorkoutJob(
    private val context: ExpandedWorkoutActivity,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                val results = context.viewModel.resultFlow
                results.collect(
                    ExpandedWorkoutCollector(context, 3),
                )
            }
            2 -> {
                // The share button of a shared workout: the server's link to its owner's log (the
                // key_user it was opened with) goes to the share sheet, as a template's share does.
                val remote = (context.generatedComponent() as ActivityComponentImpl).singletonComponent.accountRemoteSource()
                val link = remote.fetchUserData(context.intent.getStringExtra("key_id")!!, context.intent.getStringExtra("key_user")!!)
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link.url)
                context.startActivity(Intent.createChooser(send, null))
            }
            else -> {
                // Any non-zero kind passes a kind-0 job and RESUMED to repeatOnLifecycle,
                // so only kind 0 collects.
                context.repeatOnLifecycle(Lifecycle.State.RESUMED, ExpandedWorkoutJob(context, 0))
            }
        }
    }
}
