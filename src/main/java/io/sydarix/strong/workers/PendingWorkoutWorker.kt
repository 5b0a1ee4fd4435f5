/*
 * Posts a reminder notification for a workout still in progress, 15 minutes after schedule() is
 * called. schedule() enqueues one unique request under a fixed name with REPLACE, so calling it
 * again restarts the delay, and cancel() removes the request by that same name. doWork() reads the
 * signed-in user and the in-progress workout from RealmDB while a default Realm instance is held
 * open and then closed around that work.
 */
package io.sydarix.strong.workers

import android.app.NotificationManager
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.realm.Realm
import io.sydarix.strong.common.Notifications
import io.sydarix.strong.data.db.RealmDB
import java.util.concurrent.TimeUnit
import kotlin.io.use

class PendingWorkoutWorker(val context: Context, workerParams: WorkerParameters): Worker(context, workerParams) {

    override fun doWork(): Result {
        Realm.getDefaultInstance().use { realm ->
            val realmDB = RealmDB.getInstance()

            // if the user is not authenticated don't do anything here...
            if (realmDB.user == null)
                return Result.failure()

            val pendingWorkout =
                    realmDB.workoutInProgress
                            ?: // nothing to notify about
                            return Result.failure()

            // The fixed NOTIFICATION_ID makes a later run replace the earlier notification rather
            // than add a new one. If the service is unavailable, nothing is posted, but the work
            // still reports success.
            ContextCompat.getSystemService(context, NotificationManager::class.java)?.notify(NOTIFICATION_ID, Notifications.getPendingWorkoutNotification(context, pendingWorkout))

            return Result.success()
        }
    }

    companion object {
        const val NOTIFICATION_ID = 1001

        fun schedule(context: Context) {
            val notifyWork = OneTimeWorkRequest.Builder(PendingWorkoutWorker::class.java)
                    .setInitialDelay(15, TimeUnit.MINUTES)
                    .build()

            WorkManager.getInstance(context)
                    .enqueueUniqueWork("pendingWorkoutNotification", ExistingWorkPolicy.REPLACE, notifyWork)
        }

        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork("pendingWorkoutNotification")
        }
    }
}
