/*
 * Handles a start request whose intent carries a "workoutId" extra. It looks up that workout and,
 * unless the workout is already in progress, queues a database task for it, reschedules the
 * workout notifications and cancels notification 1002. It then stops itself. onCreate resolves
 * both repositories from a lazily built component, so onStartCommand depends on onCreate having
 * run first.
 */
package io.sydarix.strong.services

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder

import timber.log.Timber

import unnamed.ComponentManager
import unnamed.HasComponent
import unnamed.LocalStore
import unnamed.ServiceComponentImpl
import unnamed.SnoozeServiceInjector
import unnamed.UserRepository
import unnamed.WorkDatabaseTask
import unnamed.WorkoutRepository
import unnamed.AppHelpers2
import unnamed.RealmLookup

/**
 * Snoozes the reminder for a workout: updates the workout in the database, reschedules the
 * workout notifications and dismisses the snooze notification.
 */
class SnoozeService : Service(), HasComponent {
    /**
     * Uses double-checked locking: the unlocked null check skips the lock once the manager exists,
     * and the second check inside the lock stops two threads from each building a
     * ComponentManager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
    private val componentLock = Any()

    /**
     * Volatile so that a thread reading a non-null value on the unlocked path sees a fully
     * constructed manager.
     */
    @Volatile private var componentManager: ComponentManager? = null

    /**
     * Ensures the repositories are assigned only once per instance, even if onCreate runs again.
     */
    private var injected = false

    override fun onBind(intent: Intent?): IBinder? = null

    private lateinit var workoutRepository : WorkoutRepository
    private lateinit var userRepository : UserRepository

    override fun onCreate() {
        if (!injected) {
            injected = true
            // Throws ClassCastException if the generated component is not both a
            // SnoozeServiceInjector and a ServiceComponentImpl.
            val injector = ((generatedComponent() as SnoozeServiceInjector) as ServiceComponentImpl).singletonComponent
            userRepository = injector.userRepositoryProvider.get() as UserRepository
            workoutRepository = injector.workoutRepository()
        }
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.i("Start Snooze service")

        // The !! throws NullPointerException if the intent is null or has no "workoutId" extra, so
        // the service cannot run without one.
        val workoutId = intent?.getStringExtra("workoutId")!!
        val workout = RealmLookup.findWorkout(workoutRepository, workoutId)

        // Nothing to snooze once the workout has started
        val inProgress = workout.inProgress
        if (inProgress) {
            Timber.i("Workout is already in progress. Skipping snooze")
            // Stops before any database or notification work, so a workout that has started keeps
            // its current schedule.
            stopSelf()
            return START_NOT_STICKY
        }

        (workoutRepository.primary as LocalStore).execute(
            WorkDatabaseTask(workoutId, 13.toByte())
        )

        // Reschedule workout notifications
        AppHelpers2.scheduleWorkoutNotifications(this, userRepository, workoutRepository)

        // Dismiss the snooze notification
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager?.cancel(1002)

        stopSelf()
        // START_NOT_STICKY tells the system not to recreate the service after it is killed unless
        // a new start request arrives.
        return START_NOT_STICKY
    }

    companion object {
        const val unset = 0
    }
}
