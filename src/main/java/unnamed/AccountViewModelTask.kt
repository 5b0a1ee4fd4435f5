package unnamed

import android.widget.Toast
import androidx.work.WorkManager
import io.sydarix.strong.ui.logout.LogoutActivity
import io.sydarix.strong.ui.settings.SettingsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The settings screen's account jobs, launched through CoroutineLauncher. Kind 0 (target = the
 * SettingsActivity) deletes the account on the server and then logs out; kind 1 (target = the
 * AccountViewModel, whose state already shows the sync in progress) runs a sync now, waits for it to
 * end and shows the sync as done, so the log-out prompt finds the data synced.
 */
@Suppress("UNCHECKED_CAST")
class AccountViewModelTask(
    val target: Any,
    continuation: Continuation<*>?,
    val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = {
        if (kind.toInt() == 0) deleteAccount(target as SettingsActivity) else syncNow(target as AccountViewModel)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)

    private suspend fun deleteAccount(activity: SettingsActivity) {
        try {
            activity.viewModel20.accountService.deleteAccount()
        } catch (e: Exception) {
            // The account stays; the user may try again.
            Toast.makeText(activity, e.localizedMessage, Toast.LENGTH_LONG).show()
            return
        }
        LogoutActivity.start(activity)
    }

    private suspend fun syncNow(model: AccountViewModel) {
        val workManager: WorkManager = model.workManager
        SyncScheduler.startSync(workManager, true)
        // The unique work "sync" ends when none of its work is unfinished.
        workManager.getWorkInfosForUniqueWorkFlow("sync").first { infos -> infos.isNotEmpty() && infos.all { it.state.isFinished } }
        val state = model.uiState.value ?: return
        model.uiState.value = state.copy(syncStatus = SyncStatus.NONE, hasUnsyncedData = model.timerStore.hasPendingChanges())
    }
}
