/*
 * Background job that copies each weight measurement's value onto the completed workouts it
 * precedes, then tells listeners if any workout changed. schedule enqueues it as unique work under
 * one name with REPLACE, so a request that is still pending is swapped for the new one. doWork
 * runs the whole walk inside one Realm transaction and posts the UPDATE_ALL change event only
 * after that transaction has closed.
 */
package io.sydarix.strong.common.services

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.realm.Realm
import io.realm.Sort
import io.sydarix.strong.common.enums.MeasurementType
import io.sydarix.strong.data.db.RealmDB
import io.sydarix.strong.data.db_notifications.DBOperationType
import io.sydarix.strong.data.models.realm.Workout

class UpdateBodyWeightOnWorkoutWorker(val context: Context, val params: WorkerParameters): Worker(context, params) {

    companion object {
        fun schedule(workManager: WorkManager) {
            val worker = OneTimeWorkRequest.Builder(UpdateBodyWeightOnWorkoutWorker::class.java).build()
            workManager.enqueueUniqueWork("UpdateBodyWeightOnWorkoutWorker", ExistingWorkPolicy.REPLACE, worker)
        }
    }

    override fun doWork(): Result {
        var workoutHasChanged = false

        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val db = RealmDB.getInstance()
                val workouts = db.getCompletedWorkoutsSortedByDay(Sort.DESCENDING)
                val measurementsToUse = db.getMeasurementsResults(MeasurementType.WEIGHT)
                        .where()
                        .equalTo("loggedOutsideStrong", false)
                        .findAll()
                // Each workout gets the body weight of the latest measurement taken before it
                var currentWorkout = 0
                var currentMeasurement = 0
                // Both indexes only move forward. Workouts are newest first, and each measurement
                // takes every remaining workout that starts after it. With workouts on days 10, 5
                // and 1 and a first measurement on day 7, only day 10 is set, and the next
                // measurement resumes at day 5.
                while (currentMeasurement < measurementsToUse.size) {
                    val measurement = measurementsToUse[currentMeasurement]!!
                    val measurementDate = measurement.startDate
                    val measurementValue = measurement.value

                    // The check is strictly after, so a workout that starts at the same instant as
                    // the measurement is left for the following measurement.
                    while (currentWorkout < workouts.size && workouts[currentWorkout]!!.startDate.after(measurementDate) ) {
                        val workout = workouts[currentWorkout]!!
                        if (workout.bodyWeightKilograms != measurementValue) {
                            workoutHasChanged = true
                            // hasLocalChanges and the change event are triggered only when the
                            // stored weight actually differs.
                            workout.hasLocalChanges = true
                        }
                        workout.bodyWeightKilograms = measurementValue
                        currentWorkout++
                    }
                    currentMeasurement++
                }
            }
        }

        if (workoutHasChanged) {
            // doWork runs off the main thread, so the event is handed to the main looper.
            Handler(Looper.getMainLooper()).post {
                RealmDB.getInstance().postDBChangedEvent(Workout::class.java, {}, DBOperationType.UPDATE_ALL, "")
            }
        }

        return Result.success()
    }



}
