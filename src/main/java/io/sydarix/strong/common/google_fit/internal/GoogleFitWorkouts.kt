/*
 * Writes the user's workouts to Google Fit as weightlifting sessions and removes them again,
 * keeping each workout's googleFitUUID in step with what was sent. saveAll first repairs workouts
 * whose start is not before their completion. It then calls saveWorkoutSession, which inserts one
 * session per workout with a single activity-segment point and records the identifier. delete and
 * deleteData remove data remotely first and clear identifiers only after that blocking call
 * returns, and updateData is a delete followed by a fresh save. Every Google Fit call blocks the
 * calling thread, and every Workout change runs in a realm transaction that sets hasLocalChanges.
 */
package io.sydarix.strong.common.google_fit.internal

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.HistoryClient
import com.google.android.gms.fitness.SessionsClient
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.DataDeleteRequest
import com.google.android.gms.fitness.request.SessionInsertRequest
import com.google.android.gms.tasks.Tasks
import io.realm.Realm
import io.sentry.Sentry
import io.sydarix.strong.data.db.RealmDB
import io.sydarix.strong.data.models.realm.Workout
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

internal class GoogleFitWorkouts(private val context: Context, private val realm: Realm,
                                 private val realmDB: RealmDB, account: GoogleSignInAccount):
        GoogleFitHelperContract<Workout> {

    private val sessions: SessionsClient = Fitness.getSessionsClient(context, account)
    private val history: HistoryClient = Fitness.getHistoryClient(context, account)

    override fun saveAll() {
        // The same list is both repaired and saved, so the sessions sent already carry the
        // corrected start dates.
        val realmWorkouts = realmDB.notSavedToGoogleFitWorkouts
        // Workouts that don't end after they start get a one hour duration
        realm.executeTransaction {
            realmWorkouts.filter { it.startDate.after(it.completionDate) || it.startDate == it.completionDate }.forEach {
                // 1000 * 60 * 60 is 3,600,000 ms, so a workout completed at 18:00 with a start of
                // 18:00 or later now starts at 17:00.
                it.startDate = Date(it.completionDate.time - 1000 * 60 * 60)
                it.hasLocalChanges = true
            }
        }
        for (realmWorkout in realmWorkouts) {
            // Each save blocks on its own insert, and an insert that throws stops the loop before
            // the remaining workouts.
            saveWorkoutSession(realmWorkout)
        }
        if (realmWorkouts.size > 0) {
            Sentry.addBreadcrumb("Done saving workouts to Google Fit")
        }
    }

    override fun downloadAll() {
    }

    private fun saveWorkoutSession(workout: Workout) {
        // A fresh identifier is made on every save, so a re-saved workout gets a new session
        // identifier.
        val workoutUUID = UUID.randomUUID().toString()
        val session = createWorkoutSession(workoutUUID, workout)

        val dataSource = createWorkoutDataSource(context)
        val dataSet = createDataSet(workout, dataSource)

        val insertRequest = SessionInsertRequest.Builder()
                .setSession(session)
                .addDataSet(dataSet)
                .build()

        // The identifier is stored only after the insert returns, so a failed insert leaves the
        // workout without a googleFitUUID.
        Tasks.await(sessions.insertSession(insertRequest))

        realm.executeTransaction {
            workout.googleFitUUID = workoutUUID
            workout.hasLocalChanges = true
        }
    }

    override fun updateData(data: Workout) {
        // delete returns early when there is no googleFitUUID, so updating a never-saved workout
        // only saves it.
        delete(data)
        saveWorkoutSession(data)
    }

    override fun deleteData() {
        val startCalendar = Calendar.getInstance()
        val endTime = startCalendar.timeInMillis
        // The window runs from ten years ago up to now, and only data inside it is removed.
        startCalendar.add(Calendar.YEAR, -10)
        val startTime = startCalendar.timeInMillis

        val request = DataDeleteRequest.Builder()
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                .deleteAllData()
                .deleteAllSessions()
                .build()

        Tasks.await(history.deleteData(request))

        realm.executeTransaction {
            // Only the workouts returned by deletableGoogleFitWorkouts lose their identifiers.
            realmDB.deletableGoogleFitWorkouts.forEach { workout ->
                workout.googleFitUUID = null
                workout.hasLocalChanges = true
            }
        }
    }

    override fun delete(data: Workout) {
        val googleFitUUID = data.googleFitUUID ?: return
        val deleteRequest = DataDeleteRequest.Builder().apply {
            // The session is rebuilt from the stored identifier and the workout's current name and
            // times to select what gets deleted.
            deleteAllData()
        }.addSession(createWorkoutSession(googleFitUUID, data)).build()

        Tasks.await(history.deleteData(deleteRequest))

        realm.executeTransaction {
            data.googleFitUUID = null
            data.hasLocalChanges = true
        }
    }

    private fun createWorkoutSession(workoutUUID: String, workout: Workout): Session {
        var name = workout.name
        // A name of 130 characters keeps its first 100 and loses the last 30.
        if (name.length > 100) {
            name = name.substring(0, 100)
        }

        // Build a session and add the values provided
        return Session.Builder()
                .setName(name)
                .setIdentifier(workoutUUID)
                .setActivity("weightlifting")
                .setStartTime(workout.startDate.time, TimeUnit.MILLISECONDS)
                .setEndTime(workout.completionDate.time, TimeUnit.MILLISECONDS)
                .build()
    }

    /**
     * Builds a raw activity-segment source attributed to the package of the given context.
     */
    private fun createWorkoutDataSource(context: Context): DataSource {
        return DataSource.Builder()
                .setAppPackageName(context)
                .setDataType(DataType.TYPE_ACTIVITY_SEGMENT)
                .setType(DataSource.TYPE_RAW)
                .build()
    }

    private fun createDataSet(workout: Workout, dataSource: DataSource): DataSet {
        // The single point spans the workout's start to completion with the same activity as the
        // session, so session and segment cover one interval.
        val dataPoint = DataPoint.builder(dataSource)
                .setTimeInterval(workout.startDate.time, workout.completionDate.time, TimeUnit.MILLISECONDS)
                .setActivityField(Field.FIELD_ACTIVITY, "weightlifting")
                .build()

        return DataSet.builder(dataSource)
                .add(dataPoint)
                .build()
    }
}
