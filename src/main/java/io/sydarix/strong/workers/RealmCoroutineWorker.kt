package io.sydarix.strong.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.Worker
import io.realm.Realm
import kotlinx.coroutines.runBlocking

abstract class RealmCoroutineWorker(
    context: Context,
    parameters: WorkerParameters
) : Worker(context, parameters) {
    /**
     * runBlocking keeps the coroutine on the worker's thread, where this Realm instance must stay.
     */
    final override fun doWork() = runBlocking {
        // Opens the default Realm for the duration of the work and closes it afterwards
        Realm.getDefaultInstance().use {
            doRealmWork(it)
        }
    }

    /**
     * The realm is closed once this returns.
     */
    abstract suspend fun doRealmWork(realm: Realm): Result
}
