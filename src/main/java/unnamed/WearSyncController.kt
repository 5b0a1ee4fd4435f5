package unnamed

import android.content.Context
import android.net.Uri
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Follows the in-progress workouts the watch keeps on the Wearable data layer under
 * "/workout/in-progress/". StrongApplication starts it once by launching a WearSyncTask in scope:
 * sync reads the current items, then keeps inProgress up to date from data changes until the
 * scope is cancelled. inProgress maps each item's path to its payload (gzip-compressed JSON).
 */
class WearSyncController(val context: Context, val syncRepository: SyncableRepository? = null) {

    /** Read and set under this object's lock by StrongApplication. */
    var started = false

    /** One at a time: the data events' collect() and the controller's passes apply snapshots through one WearSyncManager. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    val inProgress: MutableStateFlow<Map<String, ByteArray>> = MutableStateFlow(emptyMap())

    private val dataListener = DataClient.OnDataChangedListener { events -> apply(events) }

    /**
     * Without a reachable data layer (no Wear OS app on the phone) the failure is logged and the
     * sync ends.
     */
    suspend fun sync() {
        try {
            follow()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w("wear-sync: could not follow in-progress workouts: ${e.javaClass.simpleName}")
        }
    }

    private suspend fun follow() {
        val dataClient = Wearable.getDataClient(context)
        dataClient.addListener(dataListener, Uri.parse("wear://*$PATH_PREFIX"), DataClient.FILTER_PREFIX).await()
        // The watch's in-progress snapshots are applied now and again on each timer change.
        val watchSync = syncRepository?.let { it.wearSync().createController(scope, it.timerStore, it.workoutRepository) }
        try {
            val items = dataClient.getDataItems(Uri.parse("wear://*$PATH_PREFIX"), DataClient.FILTER_PREFIX).await()
            try {
                val current = HashMap<String, ByteArray>()
                for (item in items) {
                    val path = item.uri.path ?: continue
                    item.data?.let { current[path] = it }
                }
                inProgress.value = current
            } finally {
                items.release()
            }
            Timber.d("wear-sync: ${inProgress.value.size} in-progress items")
            awaitCancellation()
        } finally {
            watchSync?.close()
            dataClient.removeListener(dataListener)
        }
    }

    /**
     * A changed item replaces its payload and a deleted one is dropped.
     */
    fun apply(events: DataEventBuffer) {
        try {
            inProgress.update { old ->
                val updated = HashMap(old)
                for (event in events) {
                    val path = event.dataItem.uri.path ?: continue
                    if (!path.startsWith(PATH_PREFIX)) {
                        continue
                    }
                    if (event.type == DataEvent.TYPE_DELETED) {
                        updated.remove(path)
                    } else {
                        event.dataItem.data?.let { updated[path] = it }
                    }
                }
                updated
            }
            // As the listener service does for a changed item: the sync repository applies the watch's snapshots.
            if (events.any { it.type == DataEvent.TYPE_CHANGED }) {
                syncRepository?.let { scope.launch { it.collect() } }
            }
        } finally {
            events.release()
        }
    }

    companion object {
        const val PATH_PREFIX = "/workout/in-progress/"
    }
}
