/*
 * Watches wearable data-change events for a data item whose URI path starts with
 * "/workout/in-progress/". If one is found, it runs a sync block and blocks the callback thread
 * until that block finishes. The event buffer is released after the scan, whether or not a match
 * was found. onCreate injects syncRepository through generatedComponent() before calling the base
 * onCreate. generatedComponent() creates its ComponentManager lazily, exactly once, under lock.
 */
package io.sydarix.wear_sync

import android.net.Uri
import com.google.android.gms.common.data.DataHolder
import io.sentry.m
import com.google.android.gms.common.internal.Preconditions
import unnamed.CoroutineLauncher
import unnamed.DataEventIterator
import unnamed.DataEventList
import unnamed.DataEventRef
import unnamed.DataListenerService
import unnamed.DataRowRef
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.FlowOwner
import unnamed.HasComponent
import unnamed.ListenerServiceInjector
import unnamed.ComponentManager
import unnamed.ServiceComponentImpl
import unnamed.WearSyncLambda

class WorkoutInProgressListenerService : DataListenerService(), HasComponent {

    var syncRepository: FlowOwner? = null

    override fun onDataChanged(dataEvents: DataEventList) {
        var isWorkoutInProgress = false

        // The scan is skipped only when the events form an empty Collection. Anything that is not
        // a Collection is always iterated.
        if ((dataEvents as Any) !is Collection<*> || !(dataEvents as Collection<*>).isEmpty()) {
            val iterator = DataEventIterator(dataEvents)
            while (iterator.hasNext()) {
                val ref: DataRowRef = iterator.next() as DataEventRef
                val holder: DataHolder = ref.holder
                val row = ref.row
                Preconditions.checkNotNull(holder)
                // A row outside 0 until holder.count is reported through m.n() and ends the callback
                // at once, so neither release() nor the sync runs.
                if (row < 0 || row >= holder.count) {
                    m.n()
                    return
                }
                // Reads the "path" column of the data item's URI straight from the holder's cursor window
                val windowIndex = holder.getWindowIndex(row)
                holder.hasNull("path", row, windowIndex)
                val path = Uri.parse(holder.getString("path", row, windowIndex)).path
                // Only the first matching path matters, so the break stops the scan of later
                // events.
                if (path != null && path.startsWith("/workout/in-progress/")) {
                    isWorkoutInProgress = true
                    break
                }
            }
        }
        // Reached after a full scan, a match or an empty list, but not after the out-of-range
        // early return above.
        dataEvents.release()

        if (!isWorkoutInProgress) {
            return
        }

        // runBlocking keeps onDataChanged from returning until the block completes, so the sync
        // runs on the callback's own thread.
        val syncBlock = WearSyncLambda(this, null, 1)
        CoroutineLauncher.runBlocking(EmptyCoroutineContext, syncBlock)
    }

    val lock = Any()
    /**
     * Volatile makes a ComponentManager written inside the lock visible to threads that read it
     * outside the lock.
     */
    @Volatile
    var component: ComponentManager? = null

    /**
     * Double-checked locking: the fast path reads component without the lock, and the second null
     * check inside the lock stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        return if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    component = ComponentManager(this)
                }
            }
            component!!
        } else {
            component!!
        }.generatedComponent()
    }

    /**
     * Guards onCreate so the repository lookup happens at most once per instance.
     */
    var injected = false
    override fun onCreate() {
        if (!injected) {
            injected = true
            // Done before super.onCreate(), so syncRepository is already set when the base class's
            // creation code runs.
            syncRepository = (generatedComponent() as ListenerServiceInjector as ServiceComponentImpl)
                .singletonComponent.syncRepositoryProvider.get() as FlowOwner
        }

        super.onCreate()
    }

}
