package unnamed

import android.content.Context
import io.sydarix.strong.sync.SyncWorker

/**
 * Takes local changes for the server (ComponentHolder3 kind 3, RecordsRepository): submitted
 * changes wait in [pending] until [sync] queues the sync work; ResumableTask 6 follows [changeSource].
 */
class SyncCoordinator(@JvmField val context: Context, @JvmField val changeSource: ChangeSource) {
    @JvmField val pending = mutableListOf<PendingChangeAction>()

    fun submit(action: PendingChangeAction) {
        synchronized(pending) { pending.add(action) }
    }

    fun sync() {
        SyncWorker.schedule(context, false)
    }
}
